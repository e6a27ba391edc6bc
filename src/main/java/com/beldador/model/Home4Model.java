/*
 * Nests beans three deep. An article entry holds a title, a link and a middle image, and the
 * image's url_list holds objects that each carry one url. Each level is null until set, so
 * reaching a picture through getMiddle_image().getUrl_list() needs a check at every step.
 */
package com.beldador.model;

import java.util.List;

/**
 * The channel feed; only the article entries are read.
 */
public class Home4Model {

    /**
     * One article of the feed. middle_image is null until its setter runs.
     */
    public static class DataBean {
        private String title;
        private String url;
        private MiddleImageBean middle_image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public MiddleImageBean getMiddle_image() {
            return middle_image;
        }

        public void setMiddle_image(MiddleImageBean middle_image) {
            this.middle_image = middle_image;
        }

        /**
         * The list stays null until set; there is no empty default.
         */
        public static class MiddleImageBean {
            private List<UrlListBean> url_list;

            public List<UrlListBean> getUrl_list() {
                return url_list;
            }

            public void setUrl_list(List<UrlListBean> url_list) {
                this.url_list = url_list;
            }

            /**
             * One picture address.
             */
            public static class UrlListBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
