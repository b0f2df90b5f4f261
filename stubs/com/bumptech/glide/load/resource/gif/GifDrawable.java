package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for the image loader's GIF drawable: shows the decoded (first) frame. */
public class GifDrawable extends BitmapDrawable {

    /**
     * Shows one still frame; Glide's GifDrawable animates.
     */
    public GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }
}
