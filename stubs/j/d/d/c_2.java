package j.d.d;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for the popup library's animation helper: {@code a()} starts a builder; the builder
 * turns its settings into a platform {@link AnimationSet} ({@code g()} show, {@code e()} dismiss).
 */
public final class c_2 {
    private static final long DURATION = 300;

    private c_2() {
    }

    /** New animation builder. */
    public static b a() {
        return new a();
    }

    /** Animation builder. */
    public static final class a implements b {
        private j.d.d.a alpha;
        private f_2 scale;
        private g_2 translation;

        a() {
        }

        @Override
        public b b(j.d.d.a config) {
            alpha = config;
            return this;
        }

        @Override
        public b c(f_2 config) {
            scale = config;
            return this;
        }

        @Override
        public b d(g_2 config) {
            translation = config;
            return this;
        }

        /** Show animation. */
        public Animation g() {
            return build(false);
        }

        /** Dismiss animation (keeps its end state). */
        public Animation e() {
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
