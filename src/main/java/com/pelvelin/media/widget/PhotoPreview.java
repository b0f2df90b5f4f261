/*
 * Shows a list of image addresses as a full-screen popup pager that starts at a chosen page and
 * has a "current/total" counter. The Builder collects the list and the start position, then passes
 * itself to the two-argument constructor. When the content is built, onViewCreated binds the pager
 * and the counter, hands the list to PhotoAdapter and jumps to the start page. Each page loads its
 * image with Glide and closes the popup on tap. The status bar is set to transparent when the
 * popup is constructed and to white when it is dismissed.
 */
package com.pelvelin.media.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelin.media.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;

import common.lib.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BaseLazyPopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 相片预览
 *
 */
public class PhotoPreview extends BaseLazyPopupWindow {
    /**
     * Both views are bound in onViewCreated and stay null until the popup content is built.
     */
    public ViewPager2 viewPager;
    /**
     * Shows the 1-based page over the total, such as "3/5" for the third of five images.
     */
    public AppCompatTextView tagView;
    /**
     * Read in onViewCreated and again by the page callbacks, which take the counter's total from
     * images.size().
     */
    public Builder builder;

    public PhotoPreview(Context context) {
        super(context);
    }


    /**
     * onViewCreated reads builder.images and builder.position, so this constructor, not the single-argument
     * one, must be used.
     */
    public PhotoPreview(Context context, Builder builder) {
        this(context);
        this.builder = builder;
        setBackground(android.R.color.transparent);
        Z(true);
        setOverlayNavigationBar(true);
        setOverlayStatusbar(true);
        setOverlayStatusbarMode(805306368);
        // Paired with the same call in dismiss(), which applies white before dismissal.
        BarUtils.setStatusBarColor(getContext(), ColorUtils.getColor(android.R.color.transparent));
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The popup scales in from the center but fades out on dismissal.
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.widget_photo_preview);
    }

    @Override
    public void onViewCreated(View view) {
        viewPager = (ViewPager2) findViewById(R.id.vp_content);
        tagView = (AppCompatTextView) findViewById(R.id.tv_tag);
        // The adapter holds the same list object as the builder, not a copy.
        viewPager.setAdapter(new PhotoAdapter(builder.images));
        // The counter is hidden only for exactly one image; with zero images or several it stays
        // visible.
        if (builder.images.size() == 1) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
        }
        // Passing false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(builder.position, false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs repeatedly during a drag, with position as the first page displayed, so the
                // counter follows the swipe; position 0 with five images gives "1/5".
                tagView.setText((position + 1) + "/" + builder.images.size());
            }

            @Override
            public void onPageSelected(int position) {
                // Runs once a page becomes selected and sets the same 1-based text.
                tagView.setText((position + 1) + "/" + builder.images.size());
            }
        });
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss() so the color is set while the popup is still showing.
        BarUtils.setStatusBarColor(getContext(), ColorUtils.getColor(android.R.color.white));
        super.dismiss();

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    /**
     * An inner, non-static class, so a tap on a page can call the enclosing popup's dismiss().
     */
    public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
        public List<String> images;

        public PhotoAdapter(List<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing false for attachToRoot lets RecyclerView add the item itself;
            // item_view_photo must contain photo_view for the holder lookup.
            return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
            // default_photo shows while the image loads and stays in place if the load fails, for
            // example on a bad address.
            Glide.with(holder.itemView).load(images.get(position)).error(R.mipmap.default_photo)
                    .placeholder(R.mipmap.default_photo).into(holder.photoView);
            // A recycled holder gets a new listener on each bind, and a tap on any page closes the
            // popup.
            holder.photoView.setOnClickListener(v -> {
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // Reads the list on every call, so the page count follows its current size.
            return images.size();
        }

        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public PhotoView photoView;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                photoView = itemView.findViewById(R.id.photo_view);
            }
        }
    }

    /**
     * images defaults to an empty list, and position defaults to 0. Passing null to setImages
     * makes onViewCreated fail on size().
     */
    public static class Builder {
        public List<String> images = new ArrayList<>();
        /**
         * Zero-based index of the image shown first.
         */
        public int position;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setImages(List<String> images) {
            this.images = images;
            return this;
        }

        public PhotoPreview build() {
            // Each popup keeps a reference to this builder, so setters called later still change
            // what a popup reads when it builds its content.
            return new PhotoPreview(context, this);
        }
    }
}
