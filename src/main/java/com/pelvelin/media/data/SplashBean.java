/*
 * Mutable holder filled through its setters, with no defaults: either field stays null when the
 * reply lacks it, so callers must check before use.
 */
package com.pelvelin.media.data;

/**
 * Splash screen data: the launch image file id and the app name.
 */
public class SplashBean {

    private String launchImage;
    private String appName;

    public String getLaunchImage() {
        return launchImage;
    }

    public void setLaunchImage(String launchImage) {
        this.launchImage = launchImage;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
