package com.billy.android.loading;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the status-view wrapper library {@code wrap}
 * puts a view inside a FrameLayout (in the view's place in its parent) and returns a holder; the
 * holder's status calls ask the registered adapter for a status view and lay it over the
 * content (1 loading, 3 failed, 4 empty); success (2) hides it. The app registers its adapter with
 * {@code initDefault}; without one the status calls do nothing.
 */
public class Gloading {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static Gloading defaultInstance;

    private final Adapter adapter;

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Registers the adapter the default instance uses. */
    public static void initDefault(Adapter adapter) {
        defaultInstance = new Gloading(adapter);
    }

    /** The default instance. */
    public static Gloading getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new Gloading(null);
        }
        return defaultInstance;
    }

    /** Wraps the view and returns its holder. */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            if (params != null) {
                parent.addView(wrapper, index, params);
            } else {
                parent.addView(wrapper, index);
            }
        } else if (params != null) {
            wrapper.setLayoutParams(params);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, wrapper);
    }

    /** Builds the view for a status; convertView is the view built before for the same status (or null). */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    /** The holder of one wrapped view. */
    public static class Holder {
        private final Adapter adapter;
        private final FrameLayout wrapper;
        private Object data;
        /** The status view of each status shown so far (handed back to the adapter for reuse). */
        private final SparseArray<View> views = new SparseArray<>();

        Holder(Adapter adapter, FrameLayout wrapper) {
            this.adapter = adapter;
            this.wrapper = wrapper;
        }

        /** Context of the wrapped view. */
        public Context getContext() {
            return wrapper.getContext();
        }

        /** Data attached with {@code withData} (shown by the failed view). */
        public Object getData() {
            return data;
        }

        /** Retry task: none, since no caller sets one. */
        public Runnable getRetryTask() {
            // Always null, because this stub has no withRetry; in the library, withRetry sets the
            // task returned here.
            return null;
        }

        /** Shows the empty view. */
        public void showEmpty() {
            show(STATUS_EMPTY_DATA);
        }

        /** Shows the failed view. */
        public void showLoadFailed() {
            show(STATUS_LOAD_FAILED);
        }

        /** Success: hides the status view. */
        public void showLoadSuccess() {
            show(STATUS_LOAD_SUCCESS);
        }

        /** Shows the loading view. */
        public void showLoading() {
            show(STATUS_LOADING);
        }

        /** Attaches data for the next status views. */
        public Holder withData(Object value) {
            data = value;
            return this;
        }

        private void show(int status) {
            if (adapter == null) {
                return;
            }
            View view = adapter.getView(this, views.get(status), status);
            if (view == null) {
                return;
            }
            for (int i = 0; i < views.size(); i++) {
                if (views.valueAt(i) != view) {
                    views.valueAt(i).setVisibility(View.GONE);
                }
            }
            views.put(status, view);
            if (view.getParent() != wrapper) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                wrapper.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
            view.setVisibility(status == STATUS_LOAD_SUCCESS ? View.GONE : View.VISIBLE);
            view.bringToFront();
        }
    }
}
