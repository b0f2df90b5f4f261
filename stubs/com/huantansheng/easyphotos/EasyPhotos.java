package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/** Stand-in for the photo picker entry: creates an album builder for an activity. */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    /** Album builder; the stand-in has no camera or image screen, so both are only kept. */
    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, ImageEngine engine) {
        return new AlbumBuilder(activity, showCamera, engine);
    }
}
