/*
 * Holds one banner from getBanners. The numeric type decides which of targetId and link a tap
 * should use. The other of the two may be null for that type.
 */
package com.pelvelin.media.data;

/**
 * A banner; type 1 article (targetId), 2 link, 3 activity (targetId); image is a file id.
 */
public class BannerBean {

    private String id;
    private String title;
    private String image;
    /**
     * An int, so the type is compared with ==. A reply without a type reads 0, which matches none
     * of 1, 2 or 3.
     */
    private int type;
    private String targetId;
    /**
     * Used only by type 2 banners.
     */
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
