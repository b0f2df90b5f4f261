package j.d.d;

/** Stand-in for the popup library's alpha animation setting (alpha from / to). */
public final class a {
    /** Fade out. */
    public static final a q = new a(1f, 0f);

    final float from;
    final float to;

    private a(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
