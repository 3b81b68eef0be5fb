/*
 * Models one page of orders: a wrapper, a DataBeanX with page_count and a list, and a DataBean per
 * order. Every field is read-only through getters.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of orders.
 */
public class Order {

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

            private String add_time;
            /**
             * id and order_id are separate string fields; code must use the one its next step
             * expects, since this class does not relate them.
             */
            private String id;
            /**
             * invoice is an int flag and reads 0 when absent.
             */
            private int invoice;
            private String order_id;
            /**
             * pay_price is a string, so summing orders requires parsing each one, for example
             * "9.90" to 9.90.
             */
            private String pay_price;
            private String product_name;

            public String getAdd_time() {
                return add_time;
            }

            public String getId() {
                return id;
            }

            public int getInvoice() {
                return invoice;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getProduct_name() {
                return product_name;
            }
        }
    }
}
