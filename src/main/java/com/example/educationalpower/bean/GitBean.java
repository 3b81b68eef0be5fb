/*
 * Wraps the gift list in a DataBeanX layer next to msg and status, so items are reached through
 * getData().getData(). The items are the only mutable part: setType writes the selection mark
 * straight into the held item, so every screen sharing the same list sees the change.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Gifts; type is set by the screens to mark the chosen one. */
public class GitBean {

    private DataBeanX data;
    private String msg;
    private int status;

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String gold;
            private String icon;
            private String id;
            private String name;
            /**
             * Stored as a String like gold, so marks must be compared with equals rather than ==,
             * which compares references.
             */
            private String type;

            public String getGold() {
                return gold;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
