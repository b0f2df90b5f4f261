/*
 * One channel from getChannels. Its id is the channelId that the content and banner calls take.
 */
package com.pelvelin.media.data;

/**
 * A (sub-)channel; logo is a file id, link (optional) an outside page.
 */
public class ChannelBean {

    private String id;
    private String name;
    private String logo;
    /**
     * Null for a channel that opens no outside page.
     */
    private String link;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
