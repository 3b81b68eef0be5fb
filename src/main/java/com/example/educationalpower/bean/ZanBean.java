/*
 * Lists likes as a flat list whose entries each nest a UserBean with the liker's avatar and
 * nickname.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Users who liked a post.
 */
public class ZanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when not stored, so getUser() needs a null check before its getters are used.
         */
        private UserBean user;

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
