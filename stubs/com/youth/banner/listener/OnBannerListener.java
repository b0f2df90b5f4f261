package com.youth.banner.listener;

/** Stand-in for the banner library's page click listener: the page's data and its position. */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
