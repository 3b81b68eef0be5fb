/*
 * The status here sits inside data, not on the outer object as in other answers, so callers read
 * getData().getStatus().
 */
package com.example.educationalpower.bean;

/**
 * Profile completion state.
 */
public class Isbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
