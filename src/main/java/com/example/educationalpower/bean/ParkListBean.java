/*
 * Models a list of posts in the same shape as OneWayBean, plus an is_img string per post.
 * DataBeanX has no page_count. is_like and like_num are the only mutable fields. It is a separate
 * type, so a post cannot be passed where OneWayBean's post type is expected.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of kindergarten posts.
 */
public class ParkListBean {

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

            private String comment_num;
            private String content;
            private String create_time;
            private int id;
            /**
             * images is a list, while is_img is a separate string. The two are stored
             * independently and this class does not keep them consistent with each other.
             */
            private List<String> images;
            private String is_img;
            private int is_like;
            /**
             * like_num is an int with a setter, while comment_num is a string with none. Only
             * likes can be adjusted locally.
             */
            private int like_num;
            private UserBean user;

            public String getComment_num() {
                return comment_num;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getId() {
                return id;
            }

            public List<String> getImages() {
                return images;
            }

            public String getIs_img() {
                return is_img;
            }

            public int getIs_like() {
                return is_like;
            }

            /**
             * Only stores the value; like_num is not changed with it, so callers keep the two in
             * step themselves.
             */
            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getLike_num() {
                return like_num;
            }

            /**
             * No lower bound is enforced, so subtracting from 0 stores -1.
             */
            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * The author object may be null, so chains such as getUser().getAvatar() need a check.
             */
            public static class UserBean {

                private String avatar;
                private String nickname;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
