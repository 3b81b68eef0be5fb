/*
 * Holds one page of live streams: the outer object wraps a DataBeanX, which pairs the page's
 * DataBean entries with page_count. Nothing here assigns a field, so an absent list stays null and
 * an absent page_count reads as 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Page of live streams. */
public class BasyZhiBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        private int page_count;

        public List<DataBean> getData() {
            return data;
        }

        public int getPage_count() {
            return page_count;
        }

        public static class DataBean {

            private String image;
            private String live_url;
            /**
             * start_time and state are plain strings; no parsing or checking happens in this
             * class.
             */
            private String start_time;
            private String state;
            private String title;

            public String getImage() {
                return image;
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
