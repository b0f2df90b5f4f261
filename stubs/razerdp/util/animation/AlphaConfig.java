package razerdp.util.animation;

/** Stand-in for the popup library's alpha animation setting (alpha from / to). */
public final class AlphaConfig {
    /** Fade out. */
    public static final AlphaConfig OUT = new AlphaConfig(1f, 0f);

    final float from;
    final float to;

    private AlphaConfig(float from, float to) {
        this.from = from;
        this.to = to;
    }
}
