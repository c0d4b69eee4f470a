package com.torlero.dimensioni.Model;

/**
 * A news item as the back end sends it. image is a full URI; created is "yyyy-MM-dd HH:mm:ss".
 */
public class News {
    private String title;
    private String description;
    private String image;
    private String created;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCreated() {
        return created;
    }
}
