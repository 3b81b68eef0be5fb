/*
 * Holds the group page's banners as flat records of ids and flags that the getters return
 * unchanged; nothing here is derived or checked.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Banners of the group page. */
public class GrBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * cate_id is an int while course_cate_id and course_id are Strings, so matching ids across
         * these fields needs a conversion.
         */
        private int cate_id;
        private String column_id;
        private String course_cate_id;
        private String course_id;
        private String image;
        /**
         * The int flags read 0 when never assigned, which cannot be told apart from an explicit 0.
         */
        private int is_form;
        private int menu_id;
        private int type;

        public int getCate_id() {
            return cate_id;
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

        public String getImage() {
            return image;
        }

        public int getIs_form() {
            return is_form;
        }

        public int getMenu_id() {
            return menu_id;
        }

        public int getType() {
            return type;
        }
    }
}
