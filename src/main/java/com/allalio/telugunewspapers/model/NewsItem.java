package com.allalio.telugunewspapers.model;

/**
 * One entry of a news list: type 0 is a news page with its picture, type 1 an ad row.
 */
public class NewsItem {

    private final int type;
    private final String url;
    /**
     * A drawable resource ID, set with setImageResource. NewsAdapter reads url and image only for
     * type 0 entries.
     */
    private final int image;

    public NewsItem(int type, String url, int image) {
        this.type = type;
        this.url = url;
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getImage() {
        return image;
    }
}
