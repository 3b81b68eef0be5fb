/*
 * Carries a page of posts with a top-level message and int status. Each post mixes int fields
 * (clock and type) with string ones, so clock is an int while clock_num and not_clock are strings.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Page of notices and solitaire posts.
 */
public class SolitaireBean {

    /**
     * Null when no message was stored.
     */
    private String msg;
    private int status;
    private DataBeanX data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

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
             * Defaults to 0 when not stored.
             */
            private int clock;
            private String clock_num;
            private String content;
            private String create_time;
            private String id;
            private String not_clock;
            /**
             * An int defaulting to 0, so a post with no stored type reads as type 0.
             */
            private int type;

            public int getClock() {
                return clock;
            }

            public String getClock_num() {
                return clock_num;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getNot_clock() {
                return not_clock;
            }

            public int getType() {
                return type;
            }
        }
    }
}
