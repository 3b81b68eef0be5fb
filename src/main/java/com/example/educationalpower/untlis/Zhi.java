/*
 * Holds a reply made of a status code and a nested data bean with a single jsConfig string; it has
 * getters only.
 */
package com.example.educationalpower.untlis;

/**
 * Alipay order string of an order.
 */
public class Zhi {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String jsConfig;

        public String getJsConfig() {
            return jsConfig;
        }
    }
}
