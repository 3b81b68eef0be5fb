/*
 * Holds one team's study figures under a single DataBean; rank and the three figures zdaka, zuoye
 * and zzuoye are all strings, and none is assigned by this code, so any may be null.
 */
package com.example.educationalpower.bean;

/** Study figures of one team. */
public class BaseParkBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rank;
        private String team_name;
        private String zdaka;
        private String zuoye;
        private String zzuoye;

        public String getRank() {
            return rank;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getZdaka() {
            return zdaka;
        }

        public String getZuoye() {
            return zuoye;
        }

        public String getZzuoye() {
            return zzuoye;
        }
    }
}
