/*
 * Holds a list of comments with like data under a top-level int status. Each comment keeps its
 * like state as a string and its like count as an int. Both of these have setters, so a caller can
 * update them in place, while the other fields stay read-only.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Comments with likes.
 */
public class SayBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String avatar;
            private String content;
            private String create_time;
            private String id;
            /**
             * A string, not an int as in ReSaysdesBean; null when not stored.
             */
            private String is_like;
            private int like_num;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getIs_like() {
                return is_like;
            }

            /**
             * Replaces the stored value in place, so the change is seen by anyone holding this
             * entry.
             */
            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * No bounds check is made, so any int, including a negative one, is stored as given.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
