/*
 * Holds a list of people as DataBean entries, each with a nickname and a string uid.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * People who opened a note.
 */
public class OpennotesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        /**
         * uid is a string, so comparing it with an int id needs a conversion.
         */
        private String uid;

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }
    }
}
