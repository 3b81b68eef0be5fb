/*
 * Holds the course list directly under data, with no page count, unlike the paged beans that wrap
 * their list in a DataBeanX. Each DataBean describes one course through twelve fields, eleven of
 * them strings.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * The user's courses.
 */
public class Mekecheng {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * cate_id is the only int here; column_id, course_cate_id, course_id and id are strings.
         * Matching cate_id against any of them needs a conversion first, for example
         * String.valueOf(cate_id).
         */
        private int cate_id;
        private String cate_name;
        private String column_id;
        private String course_cate_id;
        private String course_id;
        private String id;
        private String introduce;
        /**
         * lesson_count, sales and year are strings, so totals or sorting by them need parsing, and
         * a missing value is null.
         */
        private String lesson_count;
        private String recommend_image;
        private String sales;
        private String title;
        private String year;

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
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

        public String getIntroduce() {
            return introduce;
        }

        public String getLesson_count() {
            return lesson_count;
        }

        public String getRecommend_image() {
            return recommend_image;
        }

        public String getSales() {
            return sales;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }
    }
}
