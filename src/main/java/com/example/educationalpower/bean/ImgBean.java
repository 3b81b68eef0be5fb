package com.example.educationalpower.bean;

/**
 * Answer of an image upload: the stored file's URL.
 */
public class ImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
