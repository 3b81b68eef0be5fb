/*
 * Holds a list of DataBean entries that each carry one image string; the list may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Images of a daily item. */
public class EVERy {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
