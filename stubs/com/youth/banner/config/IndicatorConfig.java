package com.youth.banner.config;

/** Stand-in for the banner library's indicator settings: the gravity constant and margins the code passes. */
public class IndicatorConfig {

    /** Indicator gravity (setIndicatorGravity): 2 = right. */
    public interface Direction {
        int RIGHT = 2;
    }

    /** Indicator margins in px. */
    public static class Margins {
        public final int leftMargin;
        public final int topMargin;
        public final int rightMargin;
        public final int bottomMargin;

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
