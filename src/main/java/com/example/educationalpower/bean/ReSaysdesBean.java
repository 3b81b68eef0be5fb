/*
 * Wraps one reflection object plus a top-level int status; both the status and is_like default to
 * 0 when not stored.
 */
package com.example.educationalpower.bean;

/**
 * One reflection.
 */
public class ReSaysdesBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        /**
         * An int flag here, whereas SayBean keeps its is_like as a string.
         */
        private int is_like;
        private String title;

        public String getContent() {
            return content;
        }

        public int getIs_like() {
            return is_like;
        }

        public String getTitle() {
            return title;
        }
    }
}
