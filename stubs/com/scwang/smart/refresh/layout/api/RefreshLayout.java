package com.scwang.smart.refresh.layout.api;

/** Stand-in for the pull-to-refresh library's layout interface: the type handed to the listeners (nothing is called through it). */
public interface RefreshLayout {
}
