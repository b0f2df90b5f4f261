package razerdp.util.animation;

/** Stand-in for the popup library's scale animation setting (scale from / to about a pivot). */
public final class ScaleConfig {
    /** Grows from nothing about the centre. */
    public static final ScaleConfig CENTER = new ScaleConfig(0f, 1f, 0.5f, 0.5f);

    final float from;
    final float to;
    final float pivotX;
    final float pivotY;

    private ScaleConfig(float from, float to, float pivotX, float pivotY) {
        this.from = from;
        this.to = to;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }
}
