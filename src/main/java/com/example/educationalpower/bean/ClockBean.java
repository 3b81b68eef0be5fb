/*
 * Holds one page of clock-in entries: the outer object wraps a DataBeanX holding the page's
 * DataBean list and page_count, each entry giving content, create_time and an id string. Absent
 * values stay null, or 0 for page_count.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of clock-in entries. */
public class ClockBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int page_count;

        public List<DataBean> getData() {
            return data;
        }

        public int getPage_count() {
            return page_count;
        }

        public static class DataBean {

            private String content;
            /**
             * Time is kept as text and is not parsed here.
             */
            private String create_time;
            private String id;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }
        }
    }
}
