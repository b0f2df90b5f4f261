/*
 * Turns raw MotionEvents into drag, fling and scale callbacks on a TouchGestureListener.
 * onTouchEvent first feeds each event to the ScaleGestureDetector, which reports pinches through
 * onScale. processTouchEvent then tracks one active pointer, starts a drag once movement passes
 * the touch slop, and on release reports a fling if the measured velocity is high enough. The
 * pointer id, last position, dragging flag and VelocityTracker persist between events; ACTION_DOWN
 * resets the pointer id, last position and dragging flag.
 */
package touch.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector {

    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public final float minFlingVelocity;

    public VelocityTracker velocityTracker;
    public float lastX;
    public float lastY;
    public boolean dragging;

    public TouchGestureListener listener;

    /**
     * INVALID_POINTER_ID means no active pointer. activePointerIndex is recomputed from this id after every event.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int activePointerIndex = 0;

    public TouchGestureDetector(Context context, TouchGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors return false without a callback; negative factors return
                // true but are not forwarded.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (scaleFactor >= 0) {
                    TouchGestureDetector.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    public final float getActiveX(MotionEvent ev) {
        try {
            // An out-of-range index makes getX throw, for example -1 from findPointerIndex; the
            // first pointer's coordinate is then used instead.
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            scaleDetector.onTouchEvent(ev);
            return processTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    public final boolean processTouchEvent(MotionEvent ev) {
        final float x, y;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.activePointerId = ev.getPointerId(0);
                // Each gesture obtains a fresh tracker, which is recycled on UP or CANCEL.
                this.velocityTracker = VelocityTracker.obtain();
                if (null != this.velocityTracker) {
                    this.velocityTracker.addMovement(ev);
                }
                this.lastX = getActiveX(ev);
                this.lastY = getActiveY(ev);
                this.dragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                x = getActiveX(ev);
                y = getActiveY(ev);
                // Deltas are measured from the last consumed position. The drag flag latches once
                // the straight-line distance reaches touchSlop: dx 6 and dy 8 give 10, which
                // starts a drag if touchSlop is at most 10.
                final float dx = x - lastX, dy = y - lastY;
                if (!dragging) {
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }
                if (dragging) {
                    listener.onDrag(dx, dy);
                    // lastX/lastY advance only while dragging, so until the slop is crossed the
                    // distance is measured from the down point.
                    lastX = x;
                    lastY = y;
                    if (null != this.velocityTracker) {
                        this.velocityTracker.addMovement(ev);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (null != this.velocityTracker) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                // A fling requires an active drag; computeCurrentVelocity(1000) yields pixels per
                // second, and the faster axis is compared against minFlingVelocity.
                if (dragging && null != this.velocityTracker) {
                    lastX = getActiveX(ev);
                    lastY = getActiveY(ev);
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        // The velocities are negated, so the listener receives the direction
                        // opposite to finger travel, starting from the release position.
                        listener.onFling(lastX, lastY, -vX, -vY);
                    }
                }
                if (null != this.velocityTracker) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the active finger lifts, tracking moves to the other of the first two
                // pointers, and lastX/lastY jump there so the next delta is measured from the new
                // finger.
                final int pointerIndex = PointerUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = ev.getPointerId(newPointerIndex);
                    this.lastX = ev.getX(newPointerIndex);
                    this.lastY = ev.getY(newPointerIndex);
                }
                break;
        }
        // Falls back to pointer id 0 when no pointer is active; findPointerIndex returns -1 if
        // that id is absent, and getActiveX/getActiveY catch the resulting failure.
        this.activePointerIndex = ev.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }
}
