package androidx.databinding;

/** Stand-in for the AndroidX data-binding component marker: the app supplies none. */
public interface DataBindingComponent {
}
