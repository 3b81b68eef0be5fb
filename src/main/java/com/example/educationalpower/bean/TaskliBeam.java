/*
 * Holds a lesson's homework summary: DataBeanX keeps two int values, content and is_study,
 * alongside a list of rows. Each row has its own is_study, job, clock and nickname.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Homework of a lesson with the class's answers.
 */
public class TaskliBeam {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * An int despite its name, defaulting to 0 when not stored.
         */
        private int content;
        private int is_study;
        private List<DataBean> data;

        public int getContent() {
            return content;
        }

        public int getIs_study() {
            return is_study;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String clock;
            /**
             * Each row's is_study is separate from the one on DataBeanX; both default to 0.
             */
            private int is_study;
            private int job;
            private String nickname;

            public String getClock() {
                return clock;
            }

            public int getIs_study() {
                return is_study;
            }

            public int getJob() {
                return job;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
