package com.chad.library.adapter.base.entity;

/** Stand-in for the list adapter library's section entity. */
public interface SectionEntity {
    /**
     * Unlike the library's, this interface does not extend MultiItemEntity.
     */
    boolean isHeader();
}
