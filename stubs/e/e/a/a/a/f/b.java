package e.e.a.a.a.f;

import android.view.View;

/**
 * Stand-in for the list adapter library's child click listener (name chosen here: the code only
 * writes lambdas for it): view is the clicked child, position the data position.
 */
public interface b {
    void a(e.e.a.a.a.b<?, ?> adapter, View view, int position);
}
