/*
 * Holds the lessons of a course: the outer object carries msg and status beside a DataBeanX, which
 * holds two lists, the DataBean lessons and the RecommendBean courses. Each lesson gives ids,
 * texts, media_url, a percent and a timing, plus type and typene, the only fields with setters.
 * Screen code can set those two on the stored objects, and since the lists are returned without
 * copying, every later reader sees the change. All other fields are never assigned here and keep
 * null or 0 until filled.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Lessons of a course; type and typene are set by the screens. */
public class CurricBean {

    private DataBeanX data;
    private String msg;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * A second list beside the lessons; its entries carry many of the same fields as
         * CourseBean's course entries, but sales here is a string.
         */
        private List<RecommendBean> recommend;

        public List<DataBean> getData() {
            return data;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class DataBean {

            private String id;
            private String introduce;
            /**
             * is_free is text, so it must be compared as a string, not as a number.
             */
            private String is_free;
            private String media_url;
            /**
             * percent is an int and reads 0 when absent, the same as a true 0.
             */
            private int percent;
            private String sales;
            private long timing;
            private String title;
            /**
             * Null until setType runs or a value is filled in; typene behaves the same way through
             * setTypene.
             */
            private String type;
            private String typene;

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getMedia_url() {
                return media_url;
            }

            public int getPercent() {
                return percent;
            }

            public String getSales() {
                return sales;
            }

            public long getTiming() {
                return timing;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypene() {
                return typene;
            }

            public void setTypene(String typene) {
                this.typene = typene;
            }
        }

        public static class RecommendBean {

            /**
             * cate_id is an int while the other ids of this entry are strings.
             */
            private int cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private String id;
            private String introduce;
            private String lesson_count;
            private String recommend_image;
            private String sales;
            private String title;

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
        }
    }
}
