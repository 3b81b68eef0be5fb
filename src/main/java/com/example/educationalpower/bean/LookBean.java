/*
 * Models one page of articles as a wrapper, a DataBeanX with the page count and list, and a
 * DataBean per article. All getters only read, so the object cannot be changed after it is filled.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of articles.
 */
public class LookBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * An absent page count reads as 0 because the field is a primitive int, so it cannot be
         * told apart from a real zero.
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
            /**
             * id and read_num are strings, not numbers, so they compare as text: "10" sorts before
             * "9" unless parsed first.
             */
            private String id;
            private String image;
            private String read_num;
            private String title;
            private String type;
            private String url;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getRead_num() {
                return read_num;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
