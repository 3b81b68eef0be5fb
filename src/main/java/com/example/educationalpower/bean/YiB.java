/*
 * Holds one page of coin records: DataBeanX pairs a page count with the entries. Each entry gives
 * a course name, title, type, number and creation time, all as strings.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of coin records.
 */
public class YiB {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Defaults to 0 when not stored.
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

            private String course_name;
            private String create_time;
            /**
             * number is a string, so summing records needs each value parsed first.
             */
            private String number;
            private String title;
            private String type;

            public String getCourse_name() {
                return course_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getNumber() {
                return number;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
