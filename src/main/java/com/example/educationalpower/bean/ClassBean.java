/*
 * Holds a course detail: one DataBean with text fields, a list of CateBean categories and a list
 * of label strings. No field is assigned in this code, so each getter returns null until a value
 * is filled in from outside, and lists are handed out as stored, not copied.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Course detail with its categories and labels. */
public class ClassBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CateBean> cate;
        private String details;
        private String id;
        private String image;
        private String introduce;
        /**
         * Labels are bare strings, unlike cate, whose entries each carry an id.
         */
        private List<String> label;
        private String title;

        public List<CateBean> getCate() {
            return cate;
        }

        public String getDetails() {
            return details;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getTitle() {
            return title;
        }

        public static class CateBean {

            private String cate_name;
            private String id;

            public String getCate_name() {
                return cate_name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
