/*
 * Gson model nested two levels deep: the outer data object wraps a list, so records are reached as
 * getData().getData().
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of attendance records for one day. */
public class AttenBean {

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

            /**
             * clock is an int while the other fields are strings; Gson leaves it 0 when the key is
             * missing.
             */
            private int clock;
            private String create_time;
            private String id;
            private String job;
            private String name;

            public int getClock() {
                return clock;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getJob() {
                return job;
            }

            public String getName() {
                return name;
            }
        }
    }
}
