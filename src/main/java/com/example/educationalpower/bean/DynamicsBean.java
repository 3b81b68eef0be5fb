/*
 * Holds one page of posts: the outer object carries msg and status beside a DataBeanX, which pairs
 * the DataBean post list with an isput int. Each post gives content, create_time, an int id, a
 * list of image strings and a nested UserBean with avatar and nickname. Nothing here assigns a
 * field, so absent id and isput read as 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of health posts. */
public class DynamicsBean {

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
         * No page_count here, unlike ClockBean and CourseBean; isput is the only extra field.
         */
        private int isput;

        public List<DataBean> getData() {
            return data;
        }

        public int getIsput() {
            return isput;
        }

        public static class DataBean {

            private String content;
            private String create_time;
            private int id;
            private List<String> images;
            /**
             * May be null, so reading getUser().getNickname() needs a check first.
             */
            private UserBean user;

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
