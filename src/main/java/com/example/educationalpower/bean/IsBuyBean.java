/*
 * Holds msg, status and two int flags, is_buy and is_reserve, which are read separately; each
 * reads 0 if never assigned, the same as an explicit 0.
 */
package com.example.educationalpower.bean;

/**
 * Whether the user has bought or reserved a course.
 */
public class IsBuyBean {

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

        private int is_buy;
        private int is_reserve;

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_reserve() {
            return is_reserve;
        }
    }
}
