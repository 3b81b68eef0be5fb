/*
 * Holds two option lists under one DataBean: staff entries with an int id and nickname, and team
 * entries with an int id and team_name. Either list may be null.
 */
package com.example.educationalpower.bean;

import java.util.List;

/**
 * Identities and teams to choose from.
 */
public class Perfectbean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<StaffListBean> staffList;
        private List<TeamListBean> teamList;

        public List<StaffListBean> getStaffList() {
            return staffList;
        }

        public List<TeamListBean> getTeamList() {
            return teamList;
        }

        public static class StaffListBean {

            /**
             * Both option types use int ids, so an absent id reads 0, which cannot be told apart
             * from a real id of 0.
             */
            private int id;
            private String nickname;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class TeamListBean {

            private int id;
            private String team_name;

            public int getId() {
                return id;
            }

            public String getTeam_name() {
                return team_name;
            }
        }
    }
}
