/*
 * Gson model of a flat class list; each entry pairs a numeric id with its display name.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** List of classes of a kindergarten. */
public class BanjiBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String class_name;
        /**
         * An int here, while ids in other models such as AttenBean are strings.
         */
        private int id;

        public String getClass_name() {
            return class_name;
        }

        public int getId() {
            return id;
        }
    }
}
