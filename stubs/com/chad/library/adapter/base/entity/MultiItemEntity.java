package com.chad.library.adapter.base.entity;

/** Stand-in for the list adapter library's multi-item entity. */
public interface MultiItemEntity {
    int getItemType();
}
