/*
 * Wraps a single DataBean holding only the garden_name string; both levels read null when not
 * stored.
 */
package com.example.educationalpower.bean;

/**
 * A kindergarten's name.
 */
public class Yuanqu {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String garden_name;

        public String getGarden_name() {
            return garden_name;
        }
    }
}
