/*
 * Holds the latest app version: one DataBean giving apk_url, change_log, a numeric version_code
 * and a text version_name.
 */
package com.example.educationalpower.bean;

/** Latest app version. */
public class CodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String apk_url;
        private String change_log;
        /**
         * The only numeric field, so it alone compares directly; it reads 0 when absent.
         */
        private int version_code;
        private String version_name;

        public String getApk_url() {
            return apk_url;
        }

        public String getChange_log() {
            return change_log;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
