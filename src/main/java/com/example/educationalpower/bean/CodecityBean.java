/*
 * Holds counties matching a search as a list of DataBean pairs, each a county_code with its
 * county_name, both strings; the list may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Counties matching a search. */
public class CodecityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String county_code;
        private String county_name;

        public String getCounty_code() {
            return county_code;
        }

        public String getCounty_name() {
            return county_name;
        }
    }
}
