/*
 * Plain holder for one article: the title, the publish date as ready-made text, a list of image
 * addresses and the content. HomeAdapter shows the first image and falls back to a fixed picture
 * when the list is null or empty.
 */
package com.beldador.model;

import java.util.List;

/**
 * One article of the home and finance feeds.
 */
public class HomeModel {
    private String title;
    private String publishDateStr;
    /**
     * May be null. Callers check it with Utils.isCollectionEmpty before indexing.
     */
    private List<String> imageUrls;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDateStr() {
        return publishDateStr;
    }

    public void setPublishDateStr(String publishDateStr) {
        this.publishDateStr = publishDateStr;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
