/*
 * Lists the entries of one solitaire two levels down under data. Each entry carries cid, name,
 * content and creation time as strings and clock as an int.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Entries of a solitaire.
 */
public class SolitaireListBean {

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
             * Kept as a string; null when absent.
             */
            private String cid;
            /**
             * An int here, as in SolitaireBean, defaulting to 0 when not stored.
             */
            private int clock;
            private String content;
            private String create_time;
            private String name;

            public String getCid() {
                return cid;
            }

            public int getClock() {
                return clock;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getName() {
                return name;
            }
        }
    }
}
