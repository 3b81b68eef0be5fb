/*
 * authority is an int nested in data, so callers must null-check data before reading it; if never
 * assigned it reads 0.
 */
package com.example.educationalpower.bean;

/**
 * The user's sign-in authority.
 */
public class IssiginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int authority;

        public int getAuthority() {
            return authority;
        }
    }
}
