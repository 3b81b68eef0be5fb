/*
 * Holds a list of classes, each a DataBean with class_name and id, both kept as strings; the list
 * is returned as stored and may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** List of classes to choose from. */
public class ClassListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String class_name;
        private String id;

        public String getClass_name() {
            return class_name;
        }

        public String getId() {
            return id;
        }
    }
}
