/*
 * Wraps a page of growth posts: DataBeanX pairs the post list with page_count, so callers reach
 * posts through getData().getData(). Each post nests a UserBean for its author, which may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of growth posts. */
public class GrowupBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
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

            private String content;
            private String create_time;
            private List<String> images;
            /**
             * is_img is a String, not a boolean or int, so a test on it must compare text; the
             * images list is a separate field and may still be null or empty whatever is_img
             * holds.
             */
            private String is_img;
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<String> getImages() {
                return images;
            }

            public String getIs_img() {
                return is_img;
            }

            public UserBean getUser() {
                return user;
            }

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
