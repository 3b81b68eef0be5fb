/*
 * Wraps a single list of diary entries with no paging or author fields; each entry keeps its time,
 * text fields and image list, readable only through getters.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * The user's punch-in diaries.
 */
public class PunchBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String create_time;
        private String emotion;
        private String essential;
        /**
         * Null by default; getImages hands back this same list, so changes made through it show
         * here.
         */
        private List<String> images;
        private String other;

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

        public String getOther() {
            return other;
        }
    }
}
