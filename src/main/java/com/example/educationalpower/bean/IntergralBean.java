/*
 * Carries msg, status and the balance, which is a String, so points arithmetic needs parsing
 * first, and a null data means no balance was given.
 */
package com.example.educationalpower.bean;

/**
 * The user's points balance.
 */
public class IntergralBean {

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

        private String integral;

        public String getIntegral() {
            return integral;
        }
    }
}
