package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Stand-in for the photo picker's album builder. The gallery is a device, so {@link #start(SelectCallback)} "picks"
 * the image files (jpg/jpeg/png, sorted by name) of the activity's
 * {@code getExternalFilesDir(Environment.DIRECTORY_PICTURES)}: the previously selected photos come
 * first, then new files, up to the maximum count. The result is posted to the main looper, as a
 * real picker answers later. The camera settings (show camera, provider authority, camera position)
 * and the image engine are ignored: there is no camera and no album screen.
 */
public class AlbumBuilder {
    private final Activity activity;
    private int max = 1;
    private ArrayList<Photo> selected = new ArrayList<>();

    public AlbumBuilder(Activity activity, boolean showCamera, ImageEngine engine) {
        this.activity = activity;
    }

    /** File provider authority (used by a camera; ignored). */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** Maximum number of photos. */
    public AlbumBuilder setCount(int count) {
        max = count;
        return this;
    }

    /** Photos selected before. */
    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selected = photos == null ? new ArrayList<>() : photos;
        return this;
    }

    /** Position of the camera cell (0 = first; ignored). */
    public AlbumBuilder setCameraLocation(int position) {
        return this;
    }

    /** Picks the photos and hands them to the callback (posted to the main looper). */
    public void start(final SelectCallback callback) {
        final ArrayList<Photo> result = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : selected) {
            if (result.size() < max) {
                result.add(photo);
                paths.add(photo.path);
            }
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (x, y) -> x.getName().compareTo(y.getName()));
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (file.isFile() && image && result.size() < max && !paths.contains(file.getPath())) {
                    result.add(new Photo(file.getPath()));
                    paths.add(file.getPath());
                }
            }
        }
        // The original flag is always false here. EasyPhotos reports whether the user chose to
        // send originals.
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, false));
    }
}
