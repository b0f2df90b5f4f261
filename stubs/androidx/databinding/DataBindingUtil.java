package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/** Stand-in for the AndroidX DataBindingUtil: sets an activity's layout and returns its binding. */
public class DataBindingUtil {
    private DataBindingUtil() {
    }

    /** Sets the layout as the activity's content and returns a binding holding the layout's root view. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, @LayoutRes int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        // This returns a plain LayoutBinding, not the layout's generated binding class that the
        // library returns.
        return (T) new LayoutBinding(root);
    }

    /** Binding of a plain layout (no variables or expressions). */
    private static final class LayoutBinding extends ViewDataBinding {
        LayoutBinding(View root) {
            super(root);
        }
    }
}
