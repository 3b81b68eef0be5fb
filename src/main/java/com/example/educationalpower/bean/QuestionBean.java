/*
 * Wraps one page of question entries inside DataBeanX. Unlike PunBean and ReflectionBean it has no
 * page count, so a reader cannot tell from this object alone whether more pages exist.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of questions.
 */
public class QuestionBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String create_time;
            private String id;
            private String issue;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getIssue() {
                return issue;
            }
        }
    }
}
