package com.example.educationalpower.bean;

/** Plain reply carrying only a status code and a message. */
public class AllBean {

    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
