/*
 * Holds one DataBean with a content string and an int status, the same shape as NotesBean but a
 * separate type.
 */
package com.example.educationalpower.bean;

/**
 * Attendance pop-up.
 */
public class PopupsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int status;

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }
    }
}
