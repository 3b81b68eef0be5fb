/*
 * Wraps a message, an int status and a DataBean holding the token string and an int is_bind flag.
 */
package com.example.educationalpower.bean;

/**
 * Answer of the login: token and bind state.
 */
public class loginbean {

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
         * An int defaulting to 0, so an absent value reads the same as a stored 0.
         */
        private int is_bind;
        private String token;

        public int getIs_bind() {
            return is_bind;
        }

        public String getToken() {
            return token;
        }
    }
}
