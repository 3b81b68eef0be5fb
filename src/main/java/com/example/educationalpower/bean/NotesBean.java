/*
 * Holds one note as a DataBean with its content string and an int status.
 */
package com.example.educationalpower.bean;

/**
 * One note.
 */
public class NotesBean {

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
