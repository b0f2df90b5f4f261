package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import e.d.a.i_2;

/**
 * Stand-in for the image loader entry point: {@code u/t/v} hand out a request manager bound to
 * the view's, the given or the activity's context; the manager starts request builders.
 */
public final class Glide {

    private Glide() {
    }

    /** Request manager for the context of a view. */
    public static RequestManager u(View view) {
        return new RequestManager(view.getContext());
    }

    /** Request manager for a context. */
    public static RequestManager t(Context context) {
        return new RequestManager(context);
    }

    /** Request manager for an activity. */
    public static RequestManager v(Activity activity) {
        return new RequestManager(activity);
    }

    /** Starts requests: load a string/Uri as a drawable, or ask for a bitmap or a GIF. */
    public static final class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        /** Load a path or URL as a drawable. */
        public i_2<Drawable> s(String url) {
            return new i_2<>(context, Drawable.class, url);
        }

        /** Load a Uri as a drawable. */
        public i_2<Drawable> r(Uri uri) {
            return new i_2<>(context, Drawable.class, uri);
        }

        /** Request a bitmap; the source is given with {@code y0}. */
        public i_2<Bitmap> k() {
            return new i_2<>(context, Bitmap.class, null);
        }

        /** Request a GIF drawable; the source is given with {@code y0}. */
        public i_2<e.d.a.n.q.h.b> m() {
            return new i_2<>(context, e.d.a.n.q.h.b.class, null);
        }
    }
}
