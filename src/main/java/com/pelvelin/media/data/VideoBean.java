/*
 * Page of short videos with paging fields inherited from PageBean. Each record carries an id,
 * title, video address, cover image and view count. The id is the value VideoContract.loadVideoUrl
 * takes when a playable address is fetched separately.
 */
package com.pelvelin.media.data;

/**
 * One page of short videos ({current, pages, records}).
 */
public class VideoBean extends PageBean<VideoBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean {

        private String id;
        private String title;
        private String videoUrl;
        private String image;
        /**
         * A primitive int, so a reply that omits the count leaves 0 here rather than null.
         */
        private int viewCount;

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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
