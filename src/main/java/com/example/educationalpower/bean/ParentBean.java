/*
 * Holds a flat list of parents as DataBean entries, with no page count.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Parents of a class.
 */
public class ParentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String parent_name;
        /**
         * type is the only field with a setter. A caller can change it on a loaded entry, while
         * avatar, parent_name and uid stay as received.
         */
        private String type;
        private String uid;

        public String getAvatar() {
            return avatar;
        }

        public String getParent_name() {
            return parent_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }
    }
}
