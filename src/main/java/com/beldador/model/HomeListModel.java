/*
 * Holds one post as four strings: id, title, date and thumbnail address. Each is null until its
 * setter runs, and the date is kept as text and never parsed.
 */
package com.beldador.model;

/**
 * One post of the posts list.
 */
public class HomeListModel {
    /**
     * The id is a String, so compare ids with equals, not ==.
     */
    private String ID;
    private String post_title;
    private String post_date;
    private String post_thumbnail;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getPost_thumbnail() {
        return post_thumbnail;
    }

    public void setPost_thumbnail(String post_thumbnail) {
        this.post_thumbnail = post_thumbnail;
    }
}
