/*
 * Describes one page of news content from getContents or getChannelContent. RecordsBean is the
 * record type. Each record keeps its release date as text and its images as a list of ids.
 */
package com.pelvelin.media.data;

import java.util.List;

/**
 * One page of news contents ({current, pages, records}); releaseDate is ISO text (yyyy-MM-dd'T'HH:mm:ss).
 */
public class ContentBean extends PageBean<ContentBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean {

        private String id;
        private String title;
        private String author;
        /**
         * Stored as text. Anything that shows a shorter date has to parse it first.
         */
        private String releaseDate;
        /**
         * Present on hot content, the row type that uses a url.
         */
        private String url;
        /**
         * The number of ids lines up with the feed row types in ContentMultipleEntity. For
         * example, a record with two ids fits the two-image row, and an empty or null list fits
         * the no-image row.
         */
        private List<String> imgIds;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getImgIds() {
            return imgIds;
        }

        public void setImgIds(List<String> imgIds) {
            this.imgIds = imgIds;
        }
    }
}
