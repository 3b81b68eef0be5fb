/*
 * Holds a single clock-in entry, with content and create_time as plain strings; it matches an
 * entry of ClockBean's list without the id.
 */
package com.example.educationalpower.bean;

/** One clock-in entry. */
public class ClockinfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String create_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
