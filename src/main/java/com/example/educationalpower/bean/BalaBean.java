package com.example.educationalpower.bean;

/** Account owner shown on the balance screen. */
public class BalaBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
