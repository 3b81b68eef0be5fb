/*
 * Follows the same three-level page shape as the other list beans: a wrapper, a DataBeanX with
 * page_count and a list, and a DataBean per points record. There are no setters, so fields keep
 * their defaults until filled from outside.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of points records.
 */
public class LintergraBean {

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

            private String content;
            private String create_time;
            /**
             * number and type are stored as strings, so arithmetic or comparison needs parsing,
             * and a missing value reads as null, not 0.
             */
            private String number;
            private String type;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNumber() {
                return number;
            }

            public String getType() {
                return type;
            }
        }
    }
}
