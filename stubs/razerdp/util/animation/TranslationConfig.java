package razerdp.util.animation;

/** Stand-in for the popup library's translation setting (vertical, in view heights). */
public final class TranslationConfig {
    /** Slides in from below. */
    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(1f, 0f);
    /** Slides out downwards. */
    public static final TranslationConfig TO_BOTTOM = new TranslationConfig(0f, 1f);

    final float fromY;
    final float toY;

    private TranslationConfig(float fromY, float toY) {
        this.fromY = fromY;
        this.toY = toY;
    }
}
