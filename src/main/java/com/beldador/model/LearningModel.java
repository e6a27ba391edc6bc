/*
 * Only the nested BooksBean has members, so the outer class serves just to name it. Each book
 * keeps every attribute as an unparsed string, including the page count and the publication date.
 */
package com.beldador.model;

import java.io.Serializable;

/**
 * The books feed; only the book entries are read.
 */
public class LearningModel {

    /**
     * Serializable, so a whole book can travel in an Intent extra or a Bundle. Every field is a
     * String, and String is itself serializable, so nothing else is needed for that.
     */
    public static class BooksBean implements Serializable {
        private String title;
        private String subtitle;
        private String image;
        private String summary;
        private String publisher;
        private String pubdate;
        /**
         * The page count is text, not a number. Parse it before any arithmetic, and expect null
         * when it was never set.
         */
        private String pages;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getPubdate() {
            return pubdate;
        }

        public void setPubdate(String pubdate) {
            this.pubdate = pubdate;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }
    }
}
