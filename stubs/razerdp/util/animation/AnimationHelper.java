/*
 * A builder keeps one setting per kind, a later with… call replacing the earlier; build joins the
 * set ones in one AnimationSet fixed at 300 ms, and toDismiss differs from toShow only in keeping
 * the end state.
 */
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for the popup library's animation helper: {@code asAnimation()} starts a builder;
 * the builder turns its settings into a platform {@link AnimationSet} ({@code toShow()} show,
 * {@code toDismiss()} dismiss).
 */
public final class AnimationHelper {
    private static final long DURATION = 300;

    private AnimationHelper() {
    }

    /** New animation builder. */
    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    /** Animation builder. */
    public static final class AnimationBuilder {
        private AlphaConfig alpha;
        private ScaleConfig scale;
        private TranslationConfig translation;

        AnimationBuilder() {
        }

        public AnimationBuilder withAlpha(AlphaConfig config) {
            alpha = config;
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            scale = config;
            return this;
        }

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translation = config;
            return this;
        }

        /** Show animation. */
        public Animation toShow() {
            return build(false);
        }

        /** Dismiss animation (keeps its end state). */
        public Animation toDismiss() {
            return build(true);
        }

        private Animation build(boolean keepEnd) {
            AnimationSet set = new AnimationSet(true);
            if (alpha != null) {
                set.addAnimation(new AlphaAnimation(alpha.from, alpha.to));
            }
            if (scale != null) {
                set.addAnimation(new ScaleAnimation(scale.from, scale.to, scale.from, scale.to,
                        Animation.RELATIVE_TO_SELF, scale.pivotX, Animation.RELATIVE_TO_SELF, scale.pivotY));
            }
            if (translation != null) {
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, translation.fromY,
                        Animation.RELATIVE_TO_SELF, translation.toY));
            }
            set.setDuration(DURATION);
            set.setFillAfter(keepEnd);
            return set;
        }
    }
}
