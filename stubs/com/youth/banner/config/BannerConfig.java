package com.youth.banner.config;

import com.youth.banner.util.BannerUtils;

/** Stand-in for the banner library's defaults. */
public final class BannerConfig {
    /** Default indicator margin: 5 dp in px. */
    public static final int INDICATOR_MARGIN = (int) BannerUtils.dp2px(5);

    private BannerConfig() {
    }
}
