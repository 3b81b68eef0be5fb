/*
 * Holds a class ranking as a list of DataBean entries that carry only an id string; the list may
 * be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Ranking list of classes. */
public class ClassRackBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
