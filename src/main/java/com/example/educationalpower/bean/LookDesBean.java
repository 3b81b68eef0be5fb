/*
 * Models one article's detail as a DataBean with its text fields and a list of RecommendBean
 * entries. RecommendBean carries create_time, id, image, read_num and title, the same names as
 * LookBean's article entry. It is still a separate type, so a recommended item cannot be passed
 * where a LookBean entry is expected without copying.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Article detail with recommended articles.
 */
public class LookDesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String create_time;
        /**
         * is_like is an int flag while like_num is a string, so the two are read differently.
         * Neither has a setter, so a like change cannot be recorded in this object.
         */
        private int is_like;
        private String like_num;
        private String source;
        private String title;
        /**
         * recommend stays null when nothing fills it, so iterating it needs a null check.
         */
        private List<RecommendBean> recommend;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_like() {
            return is_like;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class RecommendBean {

            private String create_time;
            private String id;
            private String image;
            private String read_num;
            private String title;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getRead_num() {
                return read_num;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
