/*
 * Models one column as a DataBean with its text fields and a list of CateBean categories. CateBean
 * mixes an int id and int type with string name, image and year.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A column with its categories.
 */
public class NewBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String details;
        private String id;
        private String image;
        private String menu_name;
        /**
         * cate stays null when nothing fills it; the getter returns the stored list itself, not a
         * copy.
         */
        private List<CateBean> cate;

        public String getDetails() {
            return details;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public static class CateBean {

            private String cate_name;
            /**
             * id and type are ints, so an absent value reads 0. This is unlike the string ids in
             * DataBean, so comparing a column id with a category id needs a conversion.
             */
            private int id;
            private String image;
            private int type;
            private String year;

            public String getCate_name() {
                return cate_name;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getType() {
                return type;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
