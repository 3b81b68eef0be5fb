/*
 * Holds a lesson detail: the outer object carries msg and status beside one DataBean, which holds
 * the lesson's texts, flags, labels and a list of CoursewareListBean files. Each file entry gives
 * size, title, url and an int type. No field is assigned here, so missing strings and lists read
 * as null and missing ints read as 0.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Lesson detail with its courseware. */
public class CurrDesBean {

    private DataBean data;
    /**
     * msg and status arrive with data but are not checked here; the caller decides whether data is
     * usable.
     */
    private String msg;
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

        private String book_status;
        /**
         * countdown and countdown_time are both strings; no time arithmetic is done in this class.
         */
        private String countdown;
        private String countdown_time;
        private String course_cate_name;
        private List<CoursewareListBean> courseware_list;
        private String details;
        private String gist;
        private String image;
        private String introduce;
        /**
         * The only int in DataBean; book_status, by contrast, is text.
         */
        private int is_collect;
        private List<String> label;
        private String method;
        private String sales;
        private String title;

        public String getBook_status() {
            return book_status;
        }

        public String getCountdown() {
            return countdown;
        }

        public String getCountdown_time() {
            return countdown_time;
        }

        public String getCourse_cate_name() {
            return course_cate_name;
        }

        public List<CoursewareListBean> getCourseware_list() {
            return courseware_list;
        }

        public String getDetails() {
            return details;
        }

        public String getGist() {
            return gist;
        }

        public String getImage() {
            return image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getMethod() {
            return method;
        }

        public String getSales() {
            return sales;
        }

        public String getTitle() {
            return title;
        }

        public static class CoursewareListBean {

            /**
             * Size is text, so any sum of file sizes needs parsing.
             */
            private String size;
            private String title;
            private int type;
            private String url;

            public String getSize() {
                return size;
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
    }
}
