/*
 * Wraps a msg and an int status around a DataBean of six settings strings. All fields are private
 * with getters only, so the values are read-only once filled.
 */
package com.example.educationalpower.bean;

/**
 * App settings: agreements, logo, version info.
 */
public class MeBean {

    private String msg;
    /**
     * status is a primitive int, so an absent status reads as 0, the same as an explicit 0.
     */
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

        /**
         * Every settings field is a plain string; agreement and rules texts are passed through
         * unchanged, with no parsing here.
         */
        private String logo;
        private String phone;
        private String privacy_agreement;
        private String user_agreement;
        private String versions_info;
        private String withdrawal_rules;

        public String getLogo() {
            return logo;
        }

        public String getPhone() {
            return phone;
        }

        public String getPrivacy_agreement() {
            return privacy_agreement;
        }

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getVersions_info() {
            return versions_info;
        }

        public String getWithdrawal_rules() {
            return withdrawal_rules;
        }
    }
}
