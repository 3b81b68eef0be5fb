/*
 * Holds hot search words as records with a single hot_word String; getData returns the stored
 * list, which may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Hot search words. */
public class HotSeachBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String hot_word;

        public String getHot_word() {
            return hot_word;
        }
    }
}
