/*
 * Holds one question string and a list of entries under DataBeanX, each entry carrying only its
 * content.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A lesson's shared task with the user's entries.
 */
public class TaskliNewBeam {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String question;
        /**
         * Null when no entries were stored, so a caller iterating it needs a null check.
         */
        private List<DataBean> data;

        public String getQuestion() {
            return question;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
