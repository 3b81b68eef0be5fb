/*
 * Carries one page of reflections with a message and an int status at the top level. Each entry
 * nests a UserBean, so the author's nickname travels inside the entry rather than beside it. Every
 * field is read-only through getters.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of reflections.
 */
public class RefletionDesBean {

    private String msg;
    /**
     * Defaults to 0 if no status was stored.
     */
    private int status;
    private DataBeanX data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int page_count;
        private List<DataBean> data;

        public int getPage_count() {
            return page_count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String content;
            private String create_time;
            private String id;
            private String title;
            /**
             * Null when no author was stored, so getUser().getNickname() would then throw a
             * NullPointerException.
             */
            private UserBean user;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {

                private String nickname;

                public String getNickname() {
                    return nickname;
                }
            }
        }
    }
}
