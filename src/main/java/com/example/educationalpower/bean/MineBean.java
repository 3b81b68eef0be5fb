/*
 * Holds the user's profile as one DataBean under data. Ids are ints and the matching names are
 * strings, kept in pairs: class, garden, staff and team. Nothing here sets a field, so every value
 * is its default until filled from outside.
 */
package com.example.educationalpower.bean;

/**
 * The signed-in user's profile.
 */
public class MineBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        /**
         * brokerage_price and gold are strings, so amounts must be parsed before adding or
         * comparing. A missing amount is null, not zero.
         */
        private String brokerage_price;
        private String child_name;
        /**
         * The int ids class_id, garden_id, staff_id and team_id read 0 when absent. A check for
         * "no class" therefore cannot tell a missing id from a real id of 0.
         */
        private int class_id;
        private String class_name;
        /**
         * continue_learn_days and learn_days are ints, while learn_times is a string. A screen
         * that shows all three reads them differently, and a missing learn_times is null.
         */
        private int continue_learn_days;
        private int garden_id;
        private String garden_name;
        private String gold;
        private int learn_days;
        private String learn_times;
        private String nickname;
        /**
         * parent_identity is a free string; this class does not restrict its values.
         */
        private String parent_identity;
        private String phone;
        private String remark;
        private int staff_id;
        private String staff_name;
        private int team_id;
        private String team_name;

        public String getAvatar() {
            return avatar;
        }

        public String getBrokerage_price() {
            return brokerage_price;
        }

        public String getChild_name() {
            return child_name;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public int getContinue_learn_days() {
            return continue_learn_days;
        }

        public int getGarden_id() {
            return garden_id;
        }

        public String getGarden_name() {
            return garden_name;
        }

        public String getGold() {
            return gold;
        }

        public int getLearn_days() {
            return learn_days;
        }

        public String getLearn_times() {
            return learn_times;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParent_identity() {
            return parent_identity;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemark() {
            return remark;
        }

        public int getStaff_id() {
            return staff_id;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }
    }
}
