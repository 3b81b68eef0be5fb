/*
 * Holds the health page's banner records; getData hands back the stored list, not a copy, so one
 * caller's edits reach all the others.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Banners of the health page. */
public class HealthCookBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String image;
        private String title;
        /**
         * An int, so if never assigned it reads 0, unlike the String fields, which read null.
         */
        private int type;
        private String url;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
