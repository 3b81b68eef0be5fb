/*
 * Holds one page of reflection topics: DataBeanX pairs the page count with the list of entries,
 * each entry giving only its id, title and creation time as strings.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of reflection topics.
 */
public class ReflectionBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * An int defaulting to 0 when no count was stored, while the entry ids stay strings.
         */
        private int page_count;
        private List<DataBean> data;

        public int getPage_count() {
            return page_count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String create_time;
            private String id;
            private String title;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
