/*
 * Holds one question record under a single DataBean whose issue, answer and create_time are all
 * strings, none assigned by this code, so each may be null.
 */
package com.example.educationalpower.bean;

/** One question with its answer. */
public class DetailquizBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String answer;
        private String create_time;
        private String issue;

        public String getAnswer() {
            return answer;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIssue() {
            return issue;
        }
    }
}
