package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.ExecutionException;

/** Stand-in for the photo picker's image engine, which the app supplies to show images. */
public interface ImageEngine {
    /** Shows a photo. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** A bitmap of at most width x height. */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException;

    /** Shows a GIF's first frame. */
    void loadGifAsBitmap(Context context, Uri uri, ImageView imageView);

    /** Shows a GIF. */
    void loadGif(Context context, Uri uri, ImageView imageView);
}
