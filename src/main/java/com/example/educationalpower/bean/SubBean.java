/*
 * Wraps a message, an int status and a DataBean holding only the cart id as a string.
 */
package com.example.educationalpower.bean;

/**
 * Answer of adding an order to the cart.
 */
public class SubBean {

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

        /**
         * Null when no id was stored; reading it also needs getData() to be non-null.
         */
        private String cartId;

        public String getCartId() {
            return cartId;
        }
    }
}
