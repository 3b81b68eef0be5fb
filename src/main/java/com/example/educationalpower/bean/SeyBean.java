/*
 * Lists comments under a top-level int status. Each comment holds its avatar, nickname, text and
 * creation time directly as strings, not in a nested user object.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Comments.
 */
public class SeyBean {

    /**
     * Defaults to 0 when no status was stored.
     */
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

            public String getNickname() {
                return nickname;
            }
        }
    }
}
