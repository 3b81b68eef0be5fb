/*
 * Lists kindergartens as name and id pairs; the id is an int here, so it must be converted
 * wherever a String id is expected.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** List of kindergartens. */
public class GrdanBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String garden_name;
        private int id;

        public String getGarden_name() {
            return garden_name;
        }

        public int getId() {
            return id;
        }
    }
}
