/*
 * Holds the detail of one activity from getActiveDetail. It comes with no page wrapper, just the
 * bean itself. The times arrive as two pairs, startTime/endTime and dayStartTime/dayEndTime, all
 * as strings that nothing here parses.
 */
package com.pelvelin.media.data;

/**
 * Detail of one activity; status "1" means ended, description is HTML.
 */
public class ActiveDetailBean {

    /**
     * Image reference exactly as the reply sends it.
     */
    private String thumbnail;
    private String startTime;
    private String dayStartTime;
    private String endTime;
    private String dayEndTime;
    /**
     * Primitive counts, so a missing value reads 0.
     */
    private int viewCount;
    private int joinCount;
    /**
     * Stored as a raw string. Rendering the markup is left to whatever screen shows it.
     */
    private String description;
    /**
     * A String, not an int, so a test for "1" needs equals. A reply without a status leaves it
     * null rather than 0.
     */
    private String status;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(String dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
