/*
 * Carries a list of pop-up entries, each holding an image plus several string ids and two int
 * values. A caller can read them but not change them, since only getters exist.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Launch pop-up ads.
 */
public class PupoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cate_id;
        /**
         * An int, unlike the string ids around it; 0 when no value was stored.
         */
        private int category;
        private String column_id;
        private String course_cate_id;
        private String course_id;
        private String id;
        private String image;
        /**
         * Also an int defaulting to 0, so an absent value reads the same as a stored 0.
         */
        private int is_pay;
        private String year;

        public String getCate_id() {
            return cate_id;
        }

        public int getCategory() {
            return category;
        }

        public String getColumn_id() {
            return column_id;
        }

        public String getCourse_cate_id() {
            return course_cate_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getYear() {
            return year;
        }
    }
}
