/*
 * Holds a paged list of diary entries: the outer object wraps one DataBeanX, which carries the
 * page count and the entries. Each entry holds its own author fields (avatar, nickname, child
 * name) alongside its content. Every member is private with a getter only, and unset values keep
 * Java defaults: null for strings and lists, 0 for the int.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of punch-in diaries with their authors.
 */
public class PunBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Defaults to 0 when no count was stored, so a zero here cannot be told apart from a
         * missing value.
         */
        private int page_count;
        private List<DataBean> data;

        public int getPage_count() {
            return page_count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String avatar;
            private String child_name;
            private String create_time;
            private String emotion;
            private String essential;
            /**
             * getImages returns this stored list itself, not a copy, so edits by a caller change
             * this entry; null when no images were stored.
             */
            private List<String> images;
            private String nickname;
            private String other;

            public String getAvatar() {
                return avatar;
            }

            public String getChild_name() {
                return child_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEmotion() {
                return emotion;
            }

            public String getEssential() {
                return essential;
            }

            public List<String> getImages() {
                return images;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOther() {
                return other;
            }
        }
    }
}
