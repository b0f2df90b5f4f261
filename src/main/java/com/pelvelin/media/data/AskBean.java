/*
 * Describes one page of government questions from getAsks. Each record holds the question, the
 * name and logo of the department it goes to, any answer text, and the vote tallies. RecordsBean
 * is Serializable so a single record can be put into a Bundle and handed to another screen whole.
 * The page wrapper itself is not Serializable. The up and down flags mark the caller's own votes
 * when getAsks was sent a token.
 */
package com.pelvelin.media.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of government questions ({current, pages, records}); a record goes into a Bundle (Serializable).
 */
public class AskBean extends PageBean<AskBean.RecordsBean> {

    /** One record of the page. */
    public static class RecordsBean implements Serializable {

        /**
         * A fixed id, so Java serialization does not compute one from the class's members, which
         * would change whenever a member is added.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The value sent as questionId in the vote body.
         */
        private String questionId;
        private String orgName;
        private String logoImage;
        private String questionTitle;
        private String questionContent;
        /**
         * Kept separate from questionContent. The two strings are filled independently by the
         * reply.
         */
        private String content;
        /**
         * Serializing a record also serializes this list, so the list instance must itself be
         * Serializable. A null list serializes without trouble.
         */
        private List<String> images;
        private String questionTime;
        private String updateTime;
        /**
         * A boolean paired with its count. A missing flag reads false and a missing count reads 0.
         */
        private boolean up;
        private int upNumber;
        private boolean down;
        /**
         * Stored independently of upNumber. Nothing here keeps the two counts or flags consistent
         * when a vote changes.
         */
        private int downNumber;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(String questionTime) {
            this.questionTime = questionTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isUp() {
            return up;
        }

        public void setUp(boolean up) {
            this.up = up;
        }

        public int getUpNumber() {
            return upNumber;
        }

        public void setUpNumber(int upNumber) {
            this.upNumber = upNumber;
        }

        public boolean isDown() {
            return down;
        }

        public void setDown(boolean down) {
            this.down = down;
        }

        public int getDownNumber() {
            return downNumber;
        }

        public void setDownNumber(int downNumber) {
            this.downNumber = downNumber;
        }
    }
}
