/*
 * Holds a course menu response as plain objects: the outer object wraps one DataBean, which
 * carries menu fields and a list of CateBean categories. No constructor or setter assigns any
 * field, so each keeps its default (null, or 0 for ints) unless filled reflectively. Every getter
 * hands back the stored value itself, not a copy.
 */
package com.example.educationalpower.bean;

import java.util.List;

/** Course menu of the base with its categories. */
public class BaseClassBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CateBean> course_cate_name;
        private String image;
        /**
         * is_buy and is_reserve are ints, so an absent value reads as 0, the same as a real 0.
         */
        private int is_buy;
        private int is_reserve;
        private String menu_name;

        public List<CateBean> getCourse_cate_name() {
            return course_cate_name;
        }

        public String getImage() {
            return image;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public int getIs_reserve() {
            return is_reserve;
        }

        public String getMenu_name() {
            return menu_name;
        }

        public static class CateBean {

            private String cate_name;
            /**
             * Count is kept as text, so callers must parse it themselves.
             */
            private String count;
            private String id;

            public String getCate_name() {
                return cate_name;
            }

            public String getCount() {
                return count;
            }

            public String getId() {
                return id;
            }
        }
    }
}
