package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

/** Stand-in for the ButterKnife runtime helpers that the generated view bindings call. */
public final class Utils {
    private Utils() {
    }

    /**
     * Finds the view with {@code id} under {@code source} and returns it as {@code cls}.
     * A missing view or a view of another type throws IllegalStateException naming the field.
     */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                    + " for " + who + " was not found in the layout. If this view is optional, it must"
                    + " not be bound as a required view.");
        }
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + resourceName(source, id) + "' with ID " + id + " for "
                    + who + " is a " + view.getClass().getName() + ", not a " + cls.getName() + ".", e);
        }
    }

    private static String resourceName(View view, int id) {
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(id);
        }
    }
}
