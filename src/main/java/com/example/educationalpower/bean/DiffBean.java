/*
 * Holds a list of DataBean image entries, each pairing an icon with an imgurl, both strings; the
 * list is returned as stored.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Images of difficulties. */
public class DiffBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String icon;
        private String imgurl;

        public String getIcon() {
            return icon;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
