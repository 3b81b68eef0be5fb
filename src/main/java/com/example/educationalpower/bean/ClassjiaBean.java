/*
 * Holds a parent course menu: one DataBean with menu text, price, labels and a list of CateBean
 * categories, each category carrying its own id, image and year. The shape follows ClassBean's
 * detail but adds menu_name, price and the extra category fields. No field is assigned here, so
 * missing values read as null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Parent course menu with its categories and labels. */
public class ClassjiaBean {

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
        private List<String> label;
        private String menu_name;
        /**
         * Price is kept as text, so any numeric use needs parsing and a null check first.
         */
        private String price;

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

        public String getMenu_name() {
            return menu_name;
        }

        public String getPrice() {
            return price;
        }

        public static class CateBean {

            private String cate_name;
            private String id;
            private String image;
            /**
             * Year is a string, not a number.
             */
            private String year;

            public String getCate_name() {
                return cate_name;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
