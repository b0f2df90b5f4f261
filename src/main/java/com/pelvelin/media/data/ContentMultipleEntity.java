/*
 * Wraps a content record for BaseQuickAdapter's multi-type lists. getItemType is what the adapter
 * reads to choose a row layout.
 */
package com.pelvelin.media.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A content record in the feed list with its row type: 1 hot (one image and a url), 2 one image,
 * 3 two images, 4 three or more, 5 no image.
 */
public class ContentMultipleEntity implements MultiItemEntity {

    /**
     * Both fields are final. Changing a row's type means building a new entity around the same
     * record.
     */
    private final int itemType;
    private final ContentBean.RecordsBean recordsBean;

    public ContentMultipleEntity(int itemType, ContentBean.RecordsBean recordsBean) {
        this.itemType = itemType;
        this.recordsBean = recordsBean;
    }

    /**
     * Returns the type fixed at construction. No check ties it to the record's images.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public ContentBean.RecordsBean getRecordsBean() {
        return recordsBean;
    }
}
