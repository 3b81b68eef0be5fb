package com.example.educationalpower.bean;

/**
 * Plain status answer (e.g. sending a verification code).
 */
public class LoginCode {

    private String msg;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}
