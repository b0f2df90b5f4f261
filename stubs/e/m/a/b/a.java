package e.m.a.b;

/** Stand-in for the action type of the guarded-action library. */
public interface a {

    /** Runs the action. */
    void call();
}
