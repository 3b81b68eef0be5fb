/*
 * Holds one page of courses: the outer object carries a status int and a DataBeanX, which pairs
 * the page's DataBean list with page_count. Each DataBean describes one course through ids, texts,
 * flags and numbers. Nothing here assigns a field, so absent strings and lists read as null, while
 * int and long fields read as 0, which can't be told apart from a real 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of courses. */
public class CourseBean {

    private DataBeanX data;
    /**
     * Top-level status sits beside data and is 0 when missing.
     */
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int page_count;

        public List<DataBean> getData() {
            return data;
        }

        public int getPage_count() {
            return page_count;
        }

        public static class DataBean {

            /**
             * cate_id is an int here, while column_id and course_cate_id are strings, so comparing
             * ids across fields needs a conversion.
             */
            private int cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private int course_length;
            private String id;
            private String introduce;
            private int is_form;
            private int is_live;
            /**
             * lesson_count is text but sales is an int, so only sales can be summed or compared
             * directly.
             */
            private String lesson_count;
            private String recommend_image;
            private int sales;
            /**
             * A long, unlike the int course_length; no unit is fixed by this code.
             */
            private long timing;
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

            public int getCourse_length() {
                return course_length;
            }

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIs_form() {
                return is_form;
            }

            public int getIs_live() {
                return is_live;
            }

            public String getLesson_count() {
                return lesson_count;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public int getSales() {
                return sales;
            }

            public long getTiming() {
                return timing;
            }

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
