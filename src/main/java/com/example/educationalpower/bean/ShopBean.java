/*
 * Lists goods two levels down under data, each item giving its name, id, image, details, inventory
 * and price; every value is a string, read only through getters.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Goods of the points mall.
 */
public class ShopBean {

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

            private String details;
            private String goods_name;
            private String id;
            private String image;
            /**
             * Inventory and price are both strings, so comparing them as numbers needs parsing
             * first, and either may be null when not stored.
             */
            private String inventory;
            private String price;

            public String getDetails() {
                return details;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getInventory() {
                return inventory;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
