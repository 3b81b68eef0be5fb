/*
 * Declares only nested Gson types. DataBean groups live stream entries and recommended course
 * entries. BaseBean itself has no fields, so parsing a reply into it directly keeps nothing; the
 * nested classes serve as the element types.
 */
package com.example.educationalpower.bean;

/** Live streams and recommended courses of the base page. */
public class BaseBean {

    public static class DataBean {

        public static class LiveStreamingBean {

            private String image;
            private String start_time;
            /**
             * A string, so any check against it compares text values.
             */
            private String state;
            private String title;

            public String getImage() {
                return image;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getState() {
                return state;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class RecommendCourseBean {

            private String cate_name;
            private String introduce;
            /**
             * lesson_count and sales stay as the text received, not numbers.
             */
            private String lesson_count;
            private String recommend_image;
            private String sales;
            private String title;

            public String getCate_name() {
                return cate_name;
            }

            public String getIntroduce() {
                return introduce;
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

            public String getTitle() {
                return title;
            }
        }
    }
}
