/*
 * Nests a list of sent declarations two levels deep, data then data again, each entry holding its
 * text, creation time and an int status.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Declarations sent.
 */
public class PutAideBean {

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
            /**
             * Defaults to 0, which cannot be told apart from a stored 0.
             */
            private int status;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
