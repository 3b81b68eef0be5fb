/*
 * Wraps a msg and an int status around one order's DataBean. That DataBean carries a single
 * CartInfoBean, not a list, so one detail describes one product. All fields are read-only through
 * getters.
 */
package com.example.educationalpower.bean;

/**
 * Order detail.
 */
public class OrderDesBean {

    private String msg;
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String add_time;
        private String order_id;
        private String order_type;
        /**
         * paid is an int, while pay_type and order_type are strings. A missing paid reads 0, the
         * same as an explicit 0.
         */
        private int paid;
        private String pay_type;
        /**
         * cart_info is one object, not a list, and may be null, so reading its fields needs a null
         * check.
         */
        private CartInfoBean cart_info;

        public String getAdd_time() {
            return add_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public int getPaid() {
            return paid;
        }

        public String getPay_type() {
            return pay_type;
        }

        public CartInfoBean getCart_info() {
            return cart_info;
        }

        public static class CartInfoBean {

            /**
             * Every CartInfoBean field is a string, price included, so using the price in
             * arithmetic needs parsing.
             */
            private String column_name;
            private String image;
            private String introduce;
            private String menu_name;
            private String price;

            public String getColumn_name() {
                return column_name;
            }

            public String getImage() {
                return image;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getMenu_name() {
                return menu_name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
