/*
 * Holds one page of the user's favourites from getFavorites. RecordsBean is the record type.
 */
package com.pelvelin.media.data;

/**
 * One page of the user's favourites ({current, pages, records}).
 */
public class FavoriteBean extends PageBean<FavoriteBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean {

        private String title;
        /**
         * type and targetId are the same pair that toggleFavorite and checkFavorited take. A
         * listed favourite can be checked or removed with these two values.
         */
        private String type;
        private String targetId;
        /**
         * Creation time, as text from the reply.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
