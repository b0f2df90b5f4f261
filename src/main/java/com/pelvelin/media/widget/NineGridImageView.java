/*
 * Lays out images as a fixed three-column grid of equal squares. setImagesData rebuilds the child
 * ImageViews and starts their loads, onMeasure sizes the cells from the available width and adds
 * height row by row, and onLayout places each child by its index. A click reports the tapped index
 * together with the full id list.
 */
package com.pelvelin.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvelin.media.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images in three square columns. It is given file ids and builds each image
 * URL itself; it hides itself when there is nothing to show.
 */
public class NineGridImageView extends ViewGroup {
    public static final String FILE_URL = "http://files.example/file/sys/accessory/open?id=";
    /**
     * Ids past the ninth get no cell but stay in the list handed to the click listener.
     */
    public static final int MAX_COUNT = 9;
    public static final int COLUMNS = 3;

    public List<String> imagesData = new ArrayList<>();
    public OnItemImageClickListener itemImageClickListener;
    public int gap;

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 4dp in pixels, truncated: density 2.75 gives 11.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setImagesData(List<String> fileIds) {
        // Clearing first lets the same view be refilled, as in a recycled list row, without
        // stacking old cells.
        removeAllViews();
        // Keeps the caller's list itself, not a copy, so later changes to it show up in click
        // callbacks.
        imagesData = fileIds == null ? new ArrayList<>() : fileIds;
        if (imagesData.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int count = Math.min(MAX_COUNT, imagesData.size());
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (itemImageClickListener != null) {
                    itemImageClickListener.onItemImageClick(getContext(), (ImageView) v, index, imagesData);
                }
            });
            addView(imageView);
            Glide.with(imageView)
                    .load(FILE_URL + imagesData.get(i))
                    .placeholder(R.mipmap.default_photo)
                    .error(R.mipmap.default_photo)
                    .into(imageView);
        }
        requestLayout();
    }

    public void setItemImageClickListener(OnItemImageClickListener listener) {
        this.itemImageClickListener = listener;
    }

    public int cellSize(int width) {
        // Example: width 1080, no padding and gap 11 give (1080 - 22) / 3 = 352. Math.max keeps
        // the result at 0 when padding and gaps exceed the width.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // An unbounded width, as inside a horizontal scroller, falls back to the screen width
            // so cells still get a size.
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int count = getChildCount();
        int cell = cellSize(width);
        // Rounds up: four images give (4 + 2) / 3 = 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Height ignores the height spec: two rows of 352 with gap 11 give 715 plus vertical
        // padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index 4 sits in column 1, row 1, so with cell 352 and gap 11 its left and top are
            // both 363 plus padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * Tap on one image: index is its position, list is the full list of file ids that was set.
     */
    public interface OnItemImageClickListener {
        void onItemImageClick(Context context, ImageView imageView, int index, List<String> list);
    }
}
