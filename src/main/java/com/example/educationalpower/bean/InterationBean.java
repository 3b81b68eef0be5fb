/*
 * Holds interaction items in which score is the only field with a setter, so scores set on screen
 * are written into the same items that getData returns.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * List of home-interaction items to be scored.
 */
public class InterationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        /**
         * If never assigned, score holds Java's int default of 0.
         */
        private int score;
        private String title;

        public String getId() {
            return id;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }
    }
}
