/*
 * Holds a flat list of team rows. The team name and the three other values, daka, pai and zuoye,
 * are all kept as strings, so any numeric ordering has to parse them first.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Ranking of teams.
 */
public class RankBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String daka;
        private String pai;
        private String team_name;
        private String zuoye;

        public String getDaka() {
            return daka;
        }

        public String getPai() {
            return pai;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getZuoye() {
            return zuoye;
        }
    }
}
