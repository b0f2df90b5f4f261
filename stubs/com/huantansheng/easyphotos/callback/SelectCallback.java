package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** Stand-in for the photo picker's result callback. */
public abstract class SelectCallback {

    public SelectCallback() {
    }

    /** The picked photos; {@code original} when the full-size originals were asked for. */
    public abstract void onResult(ArrayList<Photo> photos, boolean original);
}
