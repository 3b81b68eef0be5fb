/*
 * Holds a list of DataBean entries, each carrying only a content string; the list may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Difficulty texts. */
public class DiffcultBean {

    private List<DataBean> data;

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
