package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the image compressor: on a worker thread each image is decoded (sampled so its long
 * side is at most 1280 px) and written as a JPEG (quality 60) into the target directory. The
 * listener hears {@code onStart()} first, then {@code onSuccess(file)} or {@code onError(error)}
 * per image, all posted to the main looper.
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    /** New compression request. */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Compression request. */
    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        /** Images to compress. */
        public Builder load(List<String> sources) {
            paths.addAll(sources);
            return this;
        }

        /** Directory the compressed files go to (default: the cache directory). */
        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        /** Starts compressing. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> sources = new ArrayList<>(paths);
            final OnCompressListener callback = listener;
            final File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            // onStart is posted only once for the whole batch in this stub, whereas Luban posts a
            // start message before each image it compresses.
            if (callback != null) {
                main.post(callback::onStart);
            }
            new Thread(() -> {
                for (int index = 0; index < sources.size(); index++) {
                    try {
                        final File out = compress(sources.get(index), dir, index);
                        if (callback != null) {
                            main.post(() -> callback.onSuccess(out));
                        }
                    } catch (final Throwable e) {
                        if (callback != null) {
                            main.post(() -> callback.onError(e));
                        }
                    }
                }
            }, "image-compress").start();
        }

        /**
         * Every readable image is decoded and re-encoded here, whatever its size, whereas Luban by
         * default returns files under 100 KB untouched.
         */
        private static File compress(String path, File dir, int index) throws IOException {
            if (path == null || !new File(path).isFile()) {
                throw new IOException("no such file: " + path);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size until the long side fits in 1280 px: a 4000 px side gives 2
            // (2000, still too big), then 4 (1000). Luban instead picks the sample size from the
            // side lengths and aspect ratio.
            while (longSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory: " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot write: " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
