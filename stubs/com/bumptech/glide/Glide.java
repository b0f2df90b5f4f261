package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Stand-in for the image loader entry point: {@code with} hands out a request manager bound to
 * the view's, the given or the activity's context; the manager starts request builders.
 */
public final class Glide {

    private Glide() {
    }

    /** Request manager for the context of a view. */
    public static RequestManager with(View view) {
        // Binds only the context; the library also ties requests to the lifecycle of the view's
        // fragment or activity.
        return new RequestManager(view.getContext());
    }

    /** Request manager for a context. */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** Request manager for an activity. */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    /** Starts requests: load a string/Uri as a drawable, or ask for a bitmap or a GIF. */
    public static final class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        /** Load a path or URL as a drawable. */
        public RequestBuilder<Drawable> load(String url) {
            return new RequestBuilder<>(context, Drawable.class, url);
        }

        /** Load a Uri as a drawable. */
        public RequestBuilder<Drawable> load(Uri uri) {
            return new RequestBuilder<>(context, Drawable.class, uri);
        }

        /** Request a bitmap; the source is given with {@code load}. */
        public RequestBuilder<Bitmap> asBitmap() {
            return new RequestBuilder<>(context, Bitmap.class, null);
        }

        /** Request a GIF drawable; the source is given with {@code load}. */
        public RequestBuilder<GifDrawable> asGif() {
            return new RequestBuilder<>(context, GifDrawable.class, null);
        }
    }
}
