package interceptor;

/** Stand-in for the guard type of the guarded-action library. */
public interface Interceptor {

    /** True when the guarded action may run. */
    boolean check();

    /** Called when {@link #check()} failed. */
    void onFailed();
}
