/*
 * One department from getGovernments. It is Serializable so it can be put into a Bundle.
 */
package com.pelvelin.media.data;

import java.io.Serializable;

/**
 * A government department of the Q&A board; goes into a Bundle (Serializable).
 */
public class GovernmentBean implements Serializable {

    /**
     * A fixed id, so adding members does not change what Java serialization expects.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The value that submitIssue's body takes as orgId.
     */
    private String orgId;
    private String orgName;
    private String logoImage;
    /**
     * A whole int. Nothing here scales it, so it is shown as sent.
     */
    private int upNumberRate;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public int getUpNumberRate() {
        return upNumberRate;
    }

    public void setUpNumberRate(int upNumberRate) {
        this.upNumberRate = upNumberRate;
    }
}
