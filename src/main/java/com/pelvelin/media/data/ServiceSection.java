/*
 * Immutable row for a sectioned grid. The constructor's flag decides whether the row is a group
 * header or a service entry, and isHeader reports that flag to the SectionEntity-based adapter.
 * The other four strings are fixed at construction, so a changed service needs a new instance.
 */
package com.pelvelin.media.data;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One cell of the service hall grid: a group header or a service (title, target URL, icon URL).
 */
public class ServiceSection implements SectionEntity {

    private final boolean header;
    private final String id;
    private final String title;
    private final String targetUrl;
    private final String iconUrl;

    public ServiceSection(boolean isHeader, String id, String title, String targetUrl, String iconUrl) {
        this.header = isHeader;
        this.id = id;
        this.title = title;
        this.targetUrl = targetUrl;
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean isHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
