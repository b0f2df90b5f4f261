package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the image loader's request builder. {@code into} sets the placeholder, then decodes
 * a local source (file path, file: or content: Uri) and sets it; remote http(s) sources are not
 * fetched here (their hosts are not reachable), so the error drawable (or the placeholder) stays.
 * {@code submit} decodes a local source on a worker thread to a bitmap of at most w x h.
 */
public class RequestBuilder<T> {
    private static final int MAX_SIDE = 2048;

    private final Context context;
    private final Class<T> type;
    private Object model;
    private int errorRes;
    private int placeholderRes;
    private boolean centerCrop;
    private boolean circleCrop;

    public RequestBuilder(Context context, Class<T> type, Object model) {
        this.context = context;
        this.type = type;
        this.model = model;
    }

    /** Error drawable, shown when the source cannot be loaded. */
    public RequestBuilder<T> error(int resId) {
        errorRes = resId;
        return this;
    }

    /** Placeholder drawable, shown while loading. */
    public RequestBuilder<T> placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    /** Centre-crop: the image fills the view. */
    public RequestBuilder<T> centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Circle-crop: the image is cut to a centred circle. */
    public RequestBuilder<T> circleCrop() {
        circleCrop = true;
        return this;
    }

    /** Source Uri. */
    public RequestBuilder<T> load(Uri uri) {
        model = uri;
        return this;
    }

    /** Decodes the source on a worker thread to a result of at most width x height. */
    public Future<T> submit(final int width, final int height) {
        FutureTask<T> task = new FutureTask<>(() -> wrap(decode(width, height)));
        // Each submit starts its own thread and returns a plain Future; Glide runs requests on its
        // shared executors and returns a FutureTarget.
        new Thread(task, "image-request").start();
        return task;
    }

    /** Shows the placeholder, then the decoded source, or the error drawable when it fails. */
    public void into(ImageView view) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        } else {
            view.setImageDrawable(null);
        }
        if (centerCrop) {
            // In this code centre-crop only sets the view's scale type, and submit ignores it;
            // Glide's centerCrop transforms the bitmap itself.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Bitmap bitmap;
        try {
            // into decodes here on the calling thread, capped at MAX_SIDE whatever the view's
            // size; Glide loads asynchronously and sizes the request to the ImageView.
            bitmap = decode(MAX_SIDE, MAX_SIDE);
        } catch (IOException e) {
            if (errorRes != 0) {
                view.setImageResource(errorRes);
            }
            return;
        }
        Object result = wrap(bitmap);
        if (result instanceof Bitmap) {
            view.setImageBitmap((Bitmap) result);
        } else {
            view.setImageDrawable((BitmapDrawable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private T wrap(Bitmap bitmap) {
        if (circleCrop) {
            bitmap = circle(bitmap);
        }
        if (type == Bitmap.class) {
            return (T) bitmap;
        }
        if (type == GifDrawable.class) {
            return (T) new GifDrawable(context.getResources(), bitmap);
        }
        return (T) new BitmapDrawable(context.getResources(), bitmap);
    }

    private Bitmap decode(int maxWidth, int maxHeight) throws IOException {
        if (maxWidth <= 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if (maxHeight <= 0) {
            maxHeight = Integer.MAX_VALUE;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + model);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth
                || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode: " + model);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }

    private InputStream open() throws IOException {
        Uri uri = null;
        String path = null;
        if (model instanceof Uri) {
            uri = (Uri) model;
        } else if (model instanceof String && !((String) model).isEmpty()) {
            String s = (String) model;
            if (s.contains(":")) {
                uri = Uri.parse(s);
            } else {
                path = s;
            }
        }
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                    || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("no content: " + uri);
                }
                return in;
            } else {
                // http(s) and other schemes throw here, so into leaves the error drawable or
                // placeholder showing; Glide fetches remote sources.
                throw new IOException("remote source not fetched: " + uri);
            }
        }
        if (path == null || !new File(path).isFile()) {
            throw new IOException("no such file: " + model);
        }
        return new FileInputStream(path);
    }

    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
