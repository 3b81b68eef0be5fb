/*
 * Holds one pair of course entry ids, cate_id and course_cate_id, both strings under a single
 * DataBean; either may be null.
 */
package com.example.educationalpower.bean;

/** Course entry ids. */
public class EntraBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cate_id;
        private String course_cate_id;

        public String getCate_id() {
            return cate_id;
        }

        public String getCourse_cate_id() {
            return course_cate_id;
        }
    }
}
