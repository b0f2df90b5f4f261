package e.e.a.a.a.f;

import android.view.View;

/** Stand-in for the list adapter library's item click listener (obfuscated names kept): position is the data position. */
public interface d {
    void a(e.e.a.a.a.b<?, ?> adapter, View view, int position);
}
