/*
 * Holds the family home page as one DataBean with seven lists (banner, goBanner, signBanner, menu,
 * chargeCourse, todayList and articleList), each typed by its own nested class. The screen reads
 * each list through its getter; every list is handed out as stored, so it may be null and is not
 * copied. Several entry types repeat the same course ids (cate_id, column_id, course_cate_id,
 * year), but the types differ: BannerBean and TodayListBean keep cate_id as an int, while
 * GoBannerBean and ChargeCourseBean keep it as a string. No field is assigned in this class.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Family home page: banners, menu, courses and articles. */
public class FamilBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each getter returns its list as stored, with no empty-list fallback when one is missing.
         */
        private List<ArticleListBean> articleList;
        /**
         * banner and goBanner are separate lists with different entry types.
         */
        private List<BannerBean> banner;
        private List<ChargeCourseBean> chargeCourse;
        private List<GoBannerBean> goBanner;
        private List<MenuBean> menu;
        private List<SignBannerBean> signBanner;
        private List<TodayListBean> todayList;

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

        public List<MenuBean> getMenu() {
            return menu;
        }

        public List<SignBannerBean> getSignBanner() {
            return signBanner;
        }

        public List<TodayListBean> getTodayList() {
            return todayList;
        }

        /**
         * Holds course ids as well as a url and an int type; the class itself does not pick which
         * of them to use.
         */
        public static class BannerBean {

            /**
             * cate_id is an int here but a string in GoBannerBean and ChargeCourseBean.
             */
            private int cate_id;
            private String column_id;
            private String course_cate_id;
            private String course_id;
            /**
             * course_length is an int while timing is a string in this type, unlike CourseBean,
             * where timing is a long.
             */
            private int course_length;
            private String id;
            private String image;
            private int is_live;
            private String timing;
            private String title;
            /**
             * type and is_live are ints and read 0 when absent, which matches a real 0.
             */
            private int type;
            private String url;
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
         * Keeps only the course ids, image and year out of BannerBean's fields, all as strings.
         */
        public static class GoBannerBean {

            private String cate_id;
            private String column_id;
            private String course_cate_id;
            private String course_id;
            private String image;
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

            public String getCourse_id() {
                return course_id;
            }

            public String getImage() {
                return image;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * A menu entry pairs an icon and menu_name with an id string.
         */
        public static class MenuBean {

            private String icon;
            private String id;
            private String menu_name;

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getMenu_name() {
                return menu_name;
            }
        }

        /**
         * Carries only an image string.
         */
        public static class SignBannerBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * An article entry with an int type beside its url and id.
         */
        public static class ArticleListBean {

            private String create_time;
            private String id;
            private String image;
            /**
             * Kept as a string, so any numeric sort or sum requires parsing.
             */
            private String read_num;
            private String title;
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
         * All nine fields are strings, including cate_id, so these entries line up with
         * CourseBean's only after converting ids.
         */
        public static class ChargeCourseBean {

            private String cate_id;
            private String cate_name;
            private String column_id;
            private String course_cate_id;
            private String id;
            private String introduce;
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
         * Mixes course ids with a url; cate_id, is_type and type are ints.
         */
        public static class TodayListBean {

            private int cate_id;
            private String column_id;
            private String course_cate_id;
            /**
             * Carries the category name under course_cate_name, where ChargeCourseBean uses
             * cate_name.
             */
            private String course_cate_name;
            private String id;
            /**
             * is_type and type are separate ints; both read 0 when absent, so an unset value can't
             * be told from 0.
             */
            private int is_type;
            private String recommend_image;
            private int type;
            private String url;
            /**
             * year is text here, as in every other entry type of this class that has one.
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

            public String getCourse_cate_name() {
                return course_cate_name;
            }

            public String getId() {
                return id;
            }

            public int getIs_type() {
                return is_type;
            }

            public String getRecommend_image() {
                return recommend_image;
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
    }
}
