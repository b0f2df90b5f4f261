package butterknife;

import androidx.annotation.UiThread;

/** Stand-in for the ButterKnife view-binding runtime: a binding that can release its views. */
public interface Unbinder {
    @UiThread
    void unbind();

    /** Returned when a class has no generated binding: nothing to release. */
    Unbinder EMPTY = () -> { };
}
