/*
 * Gson model whose data is the list itself, one level shallower than AttenBean.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Attendance list with each person's clock-in state. */
public class AttendanceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String create_time;
        /**
         * Stays 0 when the reply omits is_clock.
         */
        private int is_clock;
        private String name;

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_clock() {
            return is_clock;
        }

        public String getName() {
            return name;
        }
    }
}
