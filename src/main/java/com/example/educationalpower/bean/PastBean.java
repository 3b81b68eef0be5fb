/*
 * Holds one task as a DataBeanX: a title, notes, two question and answer sets, and a list of
 * DataBean items. The first set is question, choice and answer; the second is question1, choice1
 * and answer1. Both answer fields use the same AnswerBean type with six string slots. Nothing here
 * assigns a field.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * A lesson's task with the user's saved answers.
 */
public class PastBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * choice is an int but choice1 is a string, so the two sets are read differently even
         * though they are parallel. An absent choice reads 0.
         */
        private int choice;
        private String choice1;
        private String notes;
        private String question;
        private String question1;
        private String title;
        /**
         * answer and answer1 are separate AnswerBean instances; either may be null on its own.
         */
        private AnswerBean answer;
        private AnswerBean answer1;
        private List<DataBean> data;

        public int getChoice() {
            return choice;
        }

        public String getChoice1() {
            return choice1;
        }

        public String getNotes() {
            return notes;
        }

        public String getQuestion() {
            return question;
        }

        public String getQuestion1() {
            return question1;
        }

        public String getTitle() {
            return title;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public AnswerBean getAnswer1() {
            return answer1;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class AnswerBean {

            /**
             * Six independent string slots; a slot with no value is null, so callers that list
             * options must skip nulls.
             */
            private String A;
            private String B;
            private String C;
            private String D;
            private String E;
            private String F;

            public String getA() {
                return A;
            }

            public String getB() {
                return B;
            }

            public String getC() {
                return C;
            }

            public String getD() {
                return D;
            }

            public String getE() {
                return E;
            }

            public String getF() {
                return F;
            }
        }

        public static class DataBean {

            private String content;
            /**
             * is_study is an int and reads 0 when absent. tab and tab1 are separate strings with
             * no link enforced between them.
             */
            private int is_study;
            private String tab;
            private String tab1;

            public String getContent() {
                return content;
            }

            public int getIs_study() {
                return is_study;
            }

            public String getTab() {
                return tab;
            }

            public String getTab1() {
                return tab1;
            }
        }
    }
}
