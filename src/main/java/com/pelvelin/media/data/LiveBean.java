/*
 * Holds one page of on-site live streams from getLives. RecordsBean is the type of each listed
 * stream.
 */
package com.pelvelin.media.data;

/**
 * One page of on-site live streams; status 0 not started, 1 live, 2 ended.
 */
public class LiveBean extends PageBean<LiveBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean {

        private String name;
        /**
         * A primitive int, so a reply without a status reads 0, the not-started value.
         */
        private int status;
        private String createTime;
        private String operator;
        private String coverImage;
        /**
         * Every record carries its own play URL, so playing a live stream needs no extra request.
         */
        private String playUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }
    }
}
