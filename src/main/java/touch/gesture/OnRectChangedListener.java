/*
 * Single-method callback that is handed a RectF describing a changed rectangle.
 */
package touch.gesture;

import android.graphics.RectF;

public interface OnRectChangedListener {

    void onRectChanged(RectF rect);
}
