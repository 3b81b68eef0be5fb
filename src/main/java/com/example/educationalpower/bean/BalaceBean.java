/*
 * Gson model for one page of balance records. The outer data object holds the record list together
 * with page_count, so paging information comes with each page rather than with each record.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of balance records. */
public class BalaceBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * Sits next to the list instead of in each record, and is 0 when the reply leaves it out.
         */
        private int page_count;

        public List<DataBean> getData() {
            return data;
        }

        public int getPage_count() {
            return page_count;
        }

        public static class DataBean {

            private String create_time;
            private String explain;
            /**
             * Kept as the reply's text, so parsing applies no numeric conversion or rounding.
             */
            private String money;
            private String nickname;
            private String product_name;

            public String getCreate_time() {
                return create_time;
            }

            public String getExplain() {
                return explain;
            }

            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public String getProduct_name() {
                return product_name;
            }
        }
    }
}
