/*
 * Wraps picking, previewing and compressing photos. selectPhotos opens the EasyPhotos album on the
 * top activity with a Glide-backed image engine. previewPhotos shows a PhotoPreview at a start
 * index. compressPhotos runs Luban over the photos' paths into the internal cache and reports the
 * results together once every file is done.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pelvelin.media.widget.PhotoPreview;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import common.lib.utils.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhotoUtils {
    /**
     * `maxSelectNum` is handed to the picker builder through `setCount`. The result reaches `callback`.
     */
    public static void selectPhotos(ArrayList<Photo> photoList, int maxSelectNum, SelectCallback callback) {
        // Glide loads every album image; the engine methods below differ in the type requested and
        // whether they block.
        EasyPhotos.createAlbum(ActivityUtils.getTopActivity(), true, new ImageEngine() {
            @Override
            public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                Glide.with(context).load(uri).into(imageView);
            }

            @Override
            public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws InterruptedException, ExecutionException {
                // submit(...).get() blocks the calling thread until Glide decodes the bitmap at
                // the requested size, and surfaces interruption or load failure as the declared
                // checked exceptions.
                return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
            }

            @Override
            public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                // Decodes the GIF as one still bitmap instead of animating it.
                Glide.with(context).asBitmap().load(uri).into(imageView);
            }

            @Override
            public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
                // Unlike the other loaders, this requests the GIF type through `asGif()` rather than a
                // bitmap.
                // 加载 .gif 的方法。
                Glide.with(context).asGif().load(uri).into(imageView);
            }
        })
                // The provider authority is built from the value of `AppUtils.getAppPackageName()`
                // plus this fixed suffix.
                .setFileProviderAuthority(AppUtils.getAppPackageName() + ".provider.EasyPhotoProvider")
                .setCount(maxSelectNum)
                .setSelectedPhotos(photoList)
                .setCameraLocation(0)
                .start(callback);
    }

    /**
     * position is the start index into photoUrls; content is the context used to build the
     * preview.
     */
    public static void previewPhotos(Context content, int position, List<String> photoUrls) {
        new PhotoPreview.Builder(content)
                .setImages(photoUrls)
                .setPosition(position)
                .build()
                .show();

    }


    /**
     * Only each photo's path is read. paths keeps input order, and its size is the completion
     * target.
     */
    public static void compressPhotos(List<Photo> photos, PhotoCompressCallback callback) {
        List<String> paths = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.path);
        }

        // Uses the application context from Utils.getApp(), not the top activity.
        Luban.with(Utils.getApp())
                .load(paths)
                .setTargetDir(PathUtils.getInternalAppCachePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // fileList is shared across callbacks and grows by one per success, and
                        // the caller's onSuccess fires when its size equals the number of paths.
                        // Example: three photos give three calls here and one callback.onSuccess
                        // carrying three files.
                        fileList.add(file);
                        if (fileList.size() == paths.size()) {
                            callback.onSuccess(fileList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed file never joins fileList, so the size check cannot then reach
                        // paths.size() and callback.onSuccess is not delivered.
                        callback.onError(e);
                    }
                })
                .launch();
    }

    /**
     * Callers get onStart, then onSuccess at most once with the full list, or onError for
     * failures.
     */
    public interface PhotoCompressCallback {
        void onStart();

        void onSuccess(List<File> fileList);

        void onError(Throwable e);
    }
}
