/*
 * Models the home page answer: msg and status on the outer object, and in DataBean one field per
 * home section, nine lists and a single LiveBean. Each section has its own nested record type, and
 * the same idea is often typed differently across them: cate_id is an int in BannerBean but a
 * String in LiveBean and the course records, and type is an int in ArticleListBean but a String in
 * ArticleCountryListBean and TodayList. Getters return stored values and list references as they
 * are, with no copying or checks.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Home page: banners, menu, live, courses and articles. */
public class HomeBean {

    /**
     * The whole home payload; if it is null no section can be read, so callers must check it
     * before reaching any list.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as a raw int; this class does not decide which values mean success.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        /**
         * The two article lists use nearly the same fields but different record types, and their
         * type fields differ in Java type, so shared code cannot handle type the same way for
         * both.
         */
        private List<ArticleCountryListBean> articleCountryList;
        private List<ArticleListBean> articleList;
        private List<BannerBean> banner;
        private List<ChargeCourseBean> chargeCourse;
        private List<GoBannerBean> goBanner;
        private List<HotListBean> hotList;
        /**
         * The only section held as one object instead of a list, so an absent live block is null
         * rather than empty.
         */
        private LiveBean live;
        private List<MenuBean> menu;
        private List<NewUserCourseBean> newUserCourse;
        private List<TodayList> todayList;

        /**
         * Each list getter returns the stored reference, so a null list stays null and must be
         * checked before iterating.
         */
        public List<ArticleCountryListBean> getArticleCountryList() {
            return articleCountryList;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<ChargeCourseBean> getChargeCourse() {
            return chargeCourse;
        }

        public List<GoBannerBean> getGoBanner() {
            return goBanner;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public LiveBean getLive() {
            return live;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public List<NewUserCourseBean> getNewUserCourse() {
            return newUserCourse;
        }

        public List<TodayList> getTodayList() {
            return todayList;
        }

        /**
         * Banner entries mix ints and Strings for ids: cate_id is an int while column_id,
         * course_cate_id, course_id and id are Strings, so matching against other sections needs
         * conversion.
         */
        public static class BannerBean {

            private int cate_id;
            private String column_id;
            private String course_cate_id;
            private String course_id;
            /**
             * course_length, is_form, is_live and type are ints, which read 0 when never assigned
             * and cannot be told apart from a real 0.
             */
            private int course_length;
            private String id;
            private String image;
            private int is_form;
            private int is_live;
            /**
             * timing is a String here but a long in HotListBean, NewUserCourseBean and TodayList,
             * so banner timings cannot be compared numerically without parsing.
             */
            private String timing;
            private String title;
            private int type;
            private String url;
            /**
             * year is a String in every record of this class that has one, so it is kept as text
             * and never computed on here.
             */
            private String year;

            public int getCate_id() {
                return cate_id;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public int getCourse_length() {
                return course_length;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getIs_form() {
                return is_form;
            }

            public int getIs_live() {
                return is_live;
            }

            public String getTiming() {
                return timing;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * The smallest section record, just an image and a style string; style passes through as
         * text, and this class defines no fixed set of values for it.
         */
        public static class GoBannerBean {

            private String image;
            private String style;

            public String getImage() {
                return image;
            }

            public String getStyle() {
                return style;
            }
        }

        /**
         * Every field of the live record is a String, including the ids, status and live_status,
         * so any numeric test on them needs parsing first.
         */
        public static class LiveBean {

            private String cate_id;
            private String column_id;
            private String course_cate_id;
            private String date;
            private String id;
            private String image;
            /**
             * live_status and status are two separate fields that this class does not relate, so
             * callers must pick the one they mean.
             */
            private String live_status;
            /**
             * The only link field in this record; it is kept as given, with no check that it is
             * present or well formed.
             */
            private String live_url;
            private String status;
            private String title;
            private String year;

            public String getCate_id() {
                return cate_id;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getDate() {
                return date;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getLive_status() {
                return live_status;
            }

            public String getLive_url() {
                return live_url;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * Menu entries pair an int id with icon and menu_name; the int id differs from the String
         * ids of the article and course records.
         */
        public static class MenuBean {

            private String icon;
            private int id;
            private String menu_name;

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getMenu_name() {
                return menu_name;
            }
        }

        /**
         * Same field names as ArticleListBean, but type is a String here, so the two record types
         * cannot share code without converting type.
         */
        public static class ArticleCountryListBean {

            private String create_time;
            private String id;
            private String image;
            /**
             * read_num is text in both article records, so ordering by reads needs parsing, which
             * fails on non-numeric text.
             */
            private String read_num;
            private String title;
            private String type;
            private String url;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getRead_num() {
                return read_num;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Records of articleList; apart from type, its fields match ArticleCountryListBean in both
         * name and type.
         */
        public static class ArticleListBean {

            private String create_time;
            private String id;
            private String image;
            private String read_num;
            private String title;
            /**
             * type is an int here, so an unset type reads 0 rather than null as it does in
             * ArticleCountryListBean.
             */
            private int type;
            private String url;

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getRead_num() {
                return read_num;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * A course record with sales and introduce but, unlike ChargeCourseBean, no year; every
         * field is a String, including cate_id and sales.
         */
        public static class BenefitListBean {

            private String cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private String id;
            private String introduce;
            private String recommend_image;
            private String sales;
            private String title;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public String getSales() {
                return sales;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Records of the chargeCourse list; every field is a String, so cate_id here and the int
         * cate_id of BannerBean must be converted before they can be matched.
         */
        public static class ChargeCourseBean {

            private String cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private String id;
            private String introduce;
            /**
             * The course records name their image recommend_image, while banners and articles use
             * image, so shared image-loading code must call the right getter.
             */
            private String recommend_image;
            private String title;
            private String year;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * Holds every ChargeCourseBean field plus is_form, lesson_count, sales and timing.
         */
        public static class HotListBean {

            private String cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private String id;
            private String introduce;
            private int is_form;
            /**
             * lesson_count is a String, so a lesson total must be parsed before any arithmetic.
             */
            private String lesson_count;
            private String recommend_image;
            private String sales;
            /**
             * A long, so it can be compared directly, and it reads 0 when never assigned.
             */
            private long timing;
            private String title;
            private String year;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIs_form() {
                return is_form;
            }

            public String getLesson_count() {
                return lesson_count;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public String getSales() {
                return sales;
            }

            public long getTiming() {
                return timing;
            }

            public String getTitle() {
                return title;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * Lacks title and introduce, which ChargeCourseBean and HotListBean have, and adds
         * course_cate_name, course_length and is_live, so code written for those records cannot
         * read a title here.
         */
        public static class NewUserCourseBean {

            private String cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private String course_cate_name;
            /**
             * course_length, is_form and is_live are ints like their BannerBean counterparts,
             * while timing is a long as in HotListBean.
             */
            private int course_length;
            private String id;
            private int is_form;
            private int is_live;
            private String recommend_image;
            private String sales;
            private long timing;
            private String year;

            public String getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getCourse_cate_name() {
                return course_cate_name;
            }

            public int getCourse_length() {
                return course_length;
            }

            public String getId() {
                return id;
            }

            public int getIs_form() {
                return is_form;
            }

            public int getIs_live() {
                return is_live;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public String getSales() {
                return sales;
            }

            public long getTiming() {
                return timing;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * Today's entries combine course ids with a url and two String markers, is_type and type;
         * this class gives no rule for which of the two decides how an entry is handled.
         */
        public static class TodayList {

            private String cate_id;
            private String column_id;
            private String course_cate_id;
            private String course_cate_name;
            private String id;
            private String is_type;
            private String recommend_image;
            /**
             * timing is a long while every other field here is a String, so it is the only value
             * usable in arithmetic without parsing.
             */
            private long timing;
            private String type;
            private String url;
            private String year;

            public String getCate_id() {
                return cate_id;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCourse_cate_id() {
                return course_cate_id;
            }

            public String getCourse_cate_name() {
                return course_cate_name;
            }

            public String getId() {
                return id;
            }

            public String getIs_type() {
                return is_type;
            }

            public String getRecommend_image() {
                return recommend_image;
            }

            public long getTiming() {
                return timing;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getYear() {
                return year;
            }
        }
    }
}
