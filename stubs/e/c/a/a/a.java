package e.c.a.a;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the status-view wrapper library (obfuscated names kept, NAMES.md Table C): {@code f}
 * puts a view inside a FrameLayout (in the view's place in its parent) and returns a holder; the
 * holder's status calls ask the registered adapter {@code b} for a status view and lay it over the
 * content (1 loading, 3 failed, 4 empty); success (2) hides it. The app registers its adapter with
 * {@code initDefault}; without one the status calls do nothing.
 */
public class a {
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_FAILED = 3;
    private static final int STATUS_EMPTY = 4;

    private static a defaultInstance;

    private final b adapter;

    private a(b adapter) {
        this.adapter = adapter;
    }

    /** Registers the adapter the default instance uses. */
    public static void initDefault(b adapter) {
        defaultInstance = new a(adapter);
    }

    /** The default instance. */
    public static a c() {
        if (defaultInstance == null) {
            defaultInstance = new a(null);
        }
        return defaultInstance;
    }

    /** Wraps the view and returns its holder. */
    public c_2 f(View view) {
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
        return new c_2(adapter, wrapper);
    }

    /** Builds the view for a status; convertView is the view built before for the same status (or null). */
    public interface b {
        View a(c_2 holder, View convertView, int status);
    }

    /** The holder of one wrapped view. */
    public static class c_2 {
        private final b adapter;
        private final FrameLayout wrapper;
        private Object data;
        /** The status view of each status shown so far (handed back to the adapter for reuse). */
        private final SparseArray<View> views = new SparseArray<>();

        c_2(b adapter, FrameLayout wrapper) {
            this.adapter = adapter;
            this.wrapper = wrapper;
        }

        /** Context of the wrapped view. */
        public Context a() {
            return wrapper.getContext();
        }

        /** Data attached with {@code j} (shown by the failed view). */
        public Object b() {
            return data;
        }

        /** Retry task: none, since no caller sets one. */
        public Runnable c() {
            return null;
        }

        /** Shows the empty view. */
        public void d() {
            show(STATUS_EMPTY);
        }

        /** Shows the failed view. */
        public void e() {
            show(STATUS_FAILED);
        }

        /** Success: hides the status view. */
        public void f() {
            show(STATUS_SUCCESS);
        }

        /** Shows the loading view. */
        public void g() {
            show(STATUS_LOADING);
        }

        /** Attaches data for the next status views. */
        public c_2 j(Object value) {
            data = value;
            return this;
        }

        private void show(int status) {
            if (adapter == null) {
                return;
            }
            View view = adapter.a(this, views.get(status), status);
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
            view.setVisibility(status == STATUS_SUCCESS ? View.GONE : View.VISIBLE);
            view.bringToFront();
        }
    }
}
