/*
 * Wraps a page of families: DataBeanX pairs page_count with the family list, reached through
 * getData().getData(). The getters return each family record's values as stored, with no checks.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of families with their punch-in counts.
 */
public class JiaBean {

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

            private String avatar;
            private String child_name;
            private String parent_name;
            /**
             * punch_count is a String while punch_today is an int, so the total must be parsed
             * before it can be added to or compared with today's value.
             */
            private String punch_count;
            private int punch_today;
            private String uid;

            public String getAvatar() {
                return avatar;
            }

            public String getChild_name() {
                return child_name;
            }

            public String getParent_name() {
                return parent_name;
            }

            public String getPunch_count() {
                return punch_count;
            }

            public int getPunch_today() {
                return punch_today;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
