package e.d.a.n.q.h;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for the image loader's GIF drawable: shows the decoded (first) frame. */
public class b extends BitmapDrawable {

    public b(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }
}
