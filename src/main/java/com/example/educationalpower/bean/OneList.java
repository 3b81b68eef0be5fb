/*
 * Models a post's comments as a wrapper with an int status, a DataBeanX list, and a nested
 * UserBean for each author. Unlike the paged beans, DataBeanX has no page_count, so a caller
 * cannot learn the page total from this object.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Comments on a post.
 */
public class OneList {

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

            private String content;
            private String create_time;
            /**
             * user is a nested object and may be null, so reading getUser().getNickname() needs a
             * check first.
             */
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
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
