/*
 * Gson target for an article reply; WebBannertopActivity reads data.details as the page to show.
 */
package com.example.educationalpower.bean;

/** Article detail: its title and the page it opens. */
public class ArticleBean {

    /**
     * Null when the reply has no data object, which is why callers check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String details;
        private String title;

        public String getContent() {
            return content;
        }

        public String getDetails() {
            return details;
        }

        public String getTitle() {
            return title;
        }
    }
}
