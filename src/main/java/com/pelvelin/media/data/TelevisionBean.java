/*
 * Page wrapper whose record type is the nested channel class. The paging fields come from
 * PageBean, and each record carries a title, description, logo image and play URL. Records are
 * plain setter-filled objects, and any field missing from the reply stays null.
 */
package com.pelvelin.media.data;

import java.io.Serializable;

/**
 * One page of TV channels; a record goes into a Bundle (Serializable).
 */
public class TelevisionBean extends PageBean<TelevisionBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean implements Serializable {

        /**
         * A fixed version id stops Java serialization from deriving one from the class shape, so a
         * record stored in a Bundle still reads back after a harmless class change.
         */
        private static final long serialVersionUID = 1L;

        private String title;
        private String description;
        private String logoImage;
        private String playUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }
    }
}
