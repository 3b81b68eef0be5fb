/*
 * Wraps a msg and an int status around a DataBean holding one string price.
 */
package com.example.educationalpower.bean;

/**
 * Price of a course.
 */
public class PerfeBean {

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
         * price is a string, so arithmetic needs parsing, and a missing price is null.
         */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
