/*
 * Lists live rooms two levels down under data. Each room holds its title, image, URL, day and
 * start and end times as strings, with isday as the only int field.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Live rooms.
 */
public class SunBean {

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

            private String day;
            private String end_time;
            private String id;
            private String image;
            /**
             * Defaults to 0 when not stored.
             */
            private int isday;
            private String live_url;
            /**
             * Start and end times are plain strings, so comparing or ordering them needs parsing
             * into a time first.
             */
            private String start_time;
            /**
             * A string, so any check on it compares text, not numbers.
             */
            private String state;
            private String title;

            public String getDay() {
                return day;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIsday() {
                return isday;
            }

            public String getLive_url() {
                return live_url;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
