package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the zoomable image view: a plain {@link ImageView} (no pinch zoom). */
public class PhotoView extends ImageView {

    /**
     * Only this constructor exists here; PhotoView also has one-argument and three-argument
     * constructors.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
