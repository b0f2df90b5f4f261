package j.d.d;

/** Stand-in for the popup library's translation setting (vertical, in view heights). */
public final class g_2 {
    /** Slides in from below. */
    public static final g_2 v = new g_2(1f, 0f);
    /** Slides out downwards. */
    public static final g_2 w = new g_2(0f, 1f);

    final float fromY;
    final float toY;

    private g_2(float fromY, float toY) {
        this.fromY = fromY;
        this.toY = toY;
    }
}
