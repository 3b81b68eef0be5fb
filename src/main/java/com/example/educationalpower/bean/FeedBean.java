/*
 * Wraps the feedback entries in two layers, so callers reach them through getData().getData();
 * either level can be null, and the list comes back as the held reference, not a copy.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of feedback entries. */
public class FeedBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String content;
            private String create_time;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
