/*
 * Lists recharge options, each with its gold, id, price and type held as strings.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Recharge options.
 */
public class RechBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gold;
        private String id;
        private String price;
        private String type;

        public String getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        /**
         * The only setter in this bean, so type is the one field a caller can overwrite after the
         * object is built.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
