package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Stand-in for the AndroidX data-binding base class: holds the root view of a bound layout. */
public abstract class ViewDataBinding {
    private final View root;

    /**
     * The library's constructor also takes a binding component and a field count.
     */
    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /** Releases the binding. A plain layout binding holds no listeners or observers to remove. */
    public void unbind() {
    }
}
