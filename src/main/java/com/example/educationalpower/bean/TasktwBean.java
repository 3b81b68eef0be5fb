/*
 * Holds one page of tasks under a top-level int status, with DataBeanX pairing a page count with
 * the task list. Each task carries two parallel question sets: question with choice, tab, yes and
 * answer, and question1 with choice1, tab1, yes1 and answer1. It also holds a shared title,
 * content, notes and study state. Both answer sets use the AnswerBean type, which holds up to six
 * option strings, A to F.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of tasks with their questions and answers.
 */
public class TasktwBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Defaults to 0 when no count was stored.
         */
        private int page_count;
        private List<DataBean> data;

        public int getPage_count() {
            return page_count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * choice is an int while choice1 is a string, so code handling the two sets side by
             * side has to treat them differently.
             */
            private int choice;
            private String choice1;
            private String content;
            private String create_time;
            /**
             * An int defaulting to 0 when not stored.
             */
            private int is_study;
            private String notes;
            private String question;
            private String question1;
            private String tab;
            private String tab1;
            private String title;
            /**
             * yes and yes1 are strings belonging to the first and second question sets.
             */
            private String yes;
            private String yes1;
            /**
             * Each answer is its own AnswerBean; either may be null when not stored, independently
             * of the other.
             */
            private AnswerBean answer;
            private AnswerBean answer1;

            public int getChoice() {
                return choice;
            }

            public String getChoice1() {
                return choice1;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getIs_study() {
                return is_study;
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

            public String getTab() {
                return tab;
            }

            public String getTab1() {
                return tab1;
            }

            public String getTitle() {
                return title;
            }

            public String getYes() {
                return yes;
            }

            public String getYes1() {
                return yes1;
            }

            public AnswerBean getAnswer() {
                return answer;
            }

            public AnswerBean getAnswer1() {
                return answer1;
            }

            /**
             * Options A to F are separate string fields, so an option with no stored text reads as
             * null rather than being absent from a list.
             */
            public static class AnswerBean {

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
        }
    }
}
