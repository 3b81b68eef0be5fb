/*
 * Holds one order reply: DataBean carries an order key and a type. It also nests a ProductInfoBean
 * describing the product with names, image, introduction and price, all as strings.
 */
package com.example.educationalpower.bean;

/**
 * Order confirmation with its product.
 */
public class SubOrBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderKey;
        private String type;
        /**
         * Null when no product was stored, so getProductInfo() needs a null check before its
         * getters are read.
         */
        private ProductInfoBean productInfo;

        public String getOrderKey() {
            return orderKey;
        }

        public String getType() {
            return type;
        }

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public static class ProductInfoBean {

            private String column_name;
            private String image;
            private String introduce;
            private String menu_name;
            /**
             * Kept as a string, so any arithmetic needs parsing first.
             */
            private String price;

            public String getColumn_name() {
                return column_name;
            }

            public String getImage() {
                return image;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getMenu_name() {
                return menu_name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
