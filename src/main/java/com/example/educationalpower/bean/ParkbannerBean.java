/*
 * Wraps a msg and an int status around a DataBeanX with five parts: strings ok and time, a banner
 * list, an InfoBean of four int values, and an InformBean holding its own list. Reaching a notice
 * text takes getData().getInform().getData().get(i).getContent(), and any step in that chain may
 * be null. Nothing here assigns a field.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Kindergarten home: banners, switches, notices.
 */
public class ParkbannerBean {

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

        /**
         * ok and time are strings, not booleans or timestamps, so callers compare or parse them as
         * text.
         */
        private String ok;
        private String time;
        private List<BannerBean> banner;
        private InfoBean info;
        private InformBean inform;

        public String getOk() {
            return ok;
        }

        public String getTime() {
            return time;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public InfoBean getInfo() {
            return info;
        }

        public InformBean getInform() {
            return inform;
        }

        public static class BannerBean {

            private String id;
            private String image;
            private String title;
            /**
             * type is an int, while id and url are strings. An absent type reads 0.
             */
            private int type;
            private String url;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class InfoBean {

            /**
             * All four values are ints, so any that is absent reads 0, which cannot be told apart
             * from an explicit 0.
             */
            private int custom;
            private int jiaoshi;
            private int live;
            private int xinyu;

            public int getCustom() {
                return custom;
            }

            public int getJiaoshi() {
                return jiaoshi;
            }

            public int getLive() {
                return live;
            }

            public int getXinyu() {
                return xinyu;
            }
        }

        /**
         * The notices are wrapped one level deeper than the banners: InformBean holds the list
         * instead of DataBeanX holding it directly.
         */
        public static class InformBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * This DataBean is nested in InformBean and is unrelated to other beans' DataBean
             * classes despite the shared simple name.
             */
            public static class DataBean {

                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
