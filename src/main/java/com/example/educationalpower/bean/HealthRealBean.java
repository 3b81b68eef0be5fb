/*
 * Wraps a page of articles: msg and status sit on the outer object and the articles sit in
 * DataBeanX, reached through getData().getData(). Unlike the growth page it carries no page_count,
 * so a caller cannot learn the number of pages from this class.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of articles. */
public class HealthRealBean {

    private DataBeanX data;
    private String msg;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String create_time;
            private String id;
            private String image;
            /**
             * read_num is a String, so it must be parsed before it can be used as a count, and
             * parsing fails on non-numeric text.
             */
            private String read_num;
            private String title;
            private int type;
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

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
