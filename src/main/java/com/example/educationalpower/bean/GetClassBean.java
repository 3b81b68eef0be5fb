/*
 * Carries one course's category name and image next to the answer's msg and status; data is a
 * single object rather than a list, so callers must check it for null before reading either
 * getter.
 */
package com.example.educationalpower.bean;

/** Course to sign up for. */
public class GetClassBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String cate_name;
        private String image;

        public String getCate_name() {
            return cate_name;
        }

        public String getImage() {
            return image;
        }
    }
}
