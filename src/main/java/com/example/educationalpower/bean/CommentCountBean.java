/*
 * Holds a comment count under one DataBean; the count is a string, so callers parse it.
 */
package com.example.educationalpower.bean;

/** Comment count of a clock-in. */
public class CommentCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String count;

        public String getCount() {
            return count;
        }
    }
}
