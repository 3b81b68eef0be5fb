/*
 * Models one page of diary entries in three nested levels: the outer wrapper, a DataBeanX holding
 * the page count and the entry list, and one DataBean per entry. Nothing in the class assigns a
 * field, so every value stays at its default (null or 0) until something outside fills it. Callers
 * walking getData().getData() must check each level for null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of one family's punch-in diaries.
 */
public class JialisBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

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
            private String emotion;
            private String essential;
            /**
             * images is the only list in an entry; the getter hands back the stored list itself,
             * so a caller's changes show in this bean.
             */
            private List<String> images;
            private String other;

            public String getCreate_time() {
                return create_time;
            }

            public String getEmotion() {
                return emotion;
            }

            public String getEssential() {
                return essential;
            }

            public List<String> getImages() {
                return images;
            }

            public String getOther() {
                return other;
            }
        }
    }
}
