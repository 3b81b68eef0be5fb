/*
 * Holds favourite courses: the outer object wraps a DataBeanX whose DataBean list gives each
 * course's ids, texts and a collect_id. selecttype and yincang are the only fields with setters,
 * so screen code can mark each item in place; every other field is read-only once filled. Because
 * the list is returned as stored, such marks stay on the objects and are seen by any later reader.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Favourite courses; selecttype and yincang are set by the screen. */
public class CurBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int cate_id;
            /**
             * collect_id is kept apart from id; both are strings.
             */
            private String collect_id;
            private String column_id;
            private String course_cate_id;
            private String id;
            private String introduce;
            private String recommend_image;
            /**
             * Null on every item until setSelecttype is called or a value is filled in, so any
             * code reading it must allow for null.
             */
            private String selecttype;
            private String title;
            private String year;
            private String yincang;

            public int getCate_id() {
                return cate_id;
            }

            public String getCollect_id() {
                return collect_id;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public String getSelecttype() {
                return selecttype;
            }

            public void setSelecttype(String selecttype) {
                this.selecttype = selecttype;
            }

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }

            public String getYincang() {
                return yincang;
            }

            public void setYincang(String yincang) {
                this.yincang = yincang;
            }
        }
    }
}
