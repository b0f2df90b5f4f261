/*
 * Describes one page of the activity list that getActives returns. PageBean carries current, pages
 * and the records list, and RecordsBean is the type each record is filled into. Every field is a
 * plain value with a getter and setter, so a record holds exactly what the reply sent and derives
 * nothing on its own.
 */
package com.pelvelin.media.data;

/**
 * One page of activities ({current, pages, records}) as the API returns it.
 */
public class ActiveBean extends PageBean<ActiveBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean {

        /**
         * The id that getActiveDetail puts into the game/detail/{id} path.
         */
        private String id;
        private String name;
        private String thumbnail;
        private String typeMsg;
        /**
         * type and typeMsg are separate strings. Neither is computed from the other here.
         */
        private String type;
        /**
         * Start and end times stay text as the reply sends them. Nothing in this class parses or
         * compares them.
         */
        private String startTime;
        private String endTime;
        /**
         * The counts are primitive ints, so a record whose reply leaves them out reads 0 instead
         * of null.
         */
        private int joinCount;
        private int viewCount;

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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTypeMsg() {
            return typeMsg;
        }

        public void setTypeMsg(String typeMsg) {
            this.typeMsg = typeMsg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }
    }
}
