/*
 * Wraps a msg and an int status around a DataBean whose only content is a JsConfigBean of six
 * payment strings. Reaching a value takes getData().getJsConfig(), and both steps may be null. No
 * field has a setter.
 */
package com.example.educationalpower.bean;

/**
 * WeChat Pay parameters of an order.
 */
public class PayBean {

    private String msg;
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private JsConfigBean jsConfig;

        public JsConfigBean getJsConfig() {
            return jsConfig;
        }

        public static class JsConfigBean {

            /**
             * All six values are strings, timestamp included, and they are returned as stored.
             * Nothing here validates or reformats them.
             */
            private String appid;
            private String noncestr;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
