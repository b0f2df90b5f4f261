/*
 * Launches HomeActivity and checks that it opens the splash screen over itself with the given
 * transition, then waits for the splash to finish. It then walks the five bottom sections and the
 * six feed tabs from last to first. The helper shown confirms that exactly one fragment view is on
 * screen for each one.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvelin.media.fragment.ActiveFragment;
import com.pelvelin.media.fragment.ContentFragment;
import com.pelvelin.media.fragment.GovernFragment;
import com.pelvelin.media.fragment.IndexFragment;
import com.pelvelin.media.fragment.LiveFragment;
import com.pelvelin.media.fragment.MineFragment;
import com.pelvelin.media.fragment.ServiceFragment;
import com.pelvelin.media.fragment.TelevisionFragment;
import com.pelvelin.media.fragment.VideoFragment;
import com.pelvelin.media.ui.HomeActivity;
import com.pelvelin.media.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;

/** The launcher: splash over the home screen, the five sections and the six feed tabs. */
public class HomeTest extends AppTestBase {

    /**
     * The splash intent is taken from the application's shadow, then run as its own activity.
     */
    @Test
    public void launcherShowsSplashThenEachSectionAndEachFeedTab() {
        HomeActivity home = start(HomeActivity.class);
        Intent splashIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertEquals(R.anim.activity_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.activity_out, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Each poll advances the looper by 100 ms, so delayed work posted by the splash can run
        // until it finishes.
        waitUntil(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); return splash.isFinishing(); });

        ViewGroup items = (ViewGroup) home.mBottomNavigationView.getChildAt(0);
        Class<?>[] sections = {IndexFragment.class, ActiveFragment.class, GovernFragment.class,
                ServiceFragment.class, MineFragment.class};
        // The loop runs from last to first so that every click is a real change, starting from the
        // default section 0.
        for (int i = sections.length - 1; i >= 0; i--) {
            // A long click is consumed but does not switch sections. On the first pass (i = 4) the
            // pager is still on 0, and afterwards it is still on i + 1 from the previous pass.
            assertTrue(items.getChildAt(i).performLongClick());
            assertEquals(i == sections.length - 1 ? 0 : i + 1, home.vpHome.getCurrentItem());
            items.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, home.vpHome.getCurrentItem());
            assertEquals(sections[i], shown(home.fragments).getClass());
        }
        // swiping does not change the section
        drag(home.vpHome, -350, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After a 350 px swipe the pager is still on section 0.
        assertEquals(0, home.vpHome.getCurrentItem());

        IndexFragment index = (IndexFragment) home.fragments.get(0);
        Class<?>[] pages = {ContentFragment.class, ContentFragment.class, ContentFragment.class,
                VideoFragment.class, LiveFragment.class, TelevisionFragment.class};
        // Child 0 of the tab layout is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) index.tabChannel.getChildAt(0);
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each tab's label comes from index.titles in the same order as the pages.
            assertEquals(index.titles.get(i), ((TextView) tabs.getChildAt(i)).getText().toString());
            assertEquals(i, index.tabChannel.getSelectedTabPosition());
            assertEquals(i, index.vpContent.getCurrentItem());
            Fragment page = shown(index.fragments);
            assertTrue(pages[i].isInstance(page));
            // The visible page must be the very instance stored at that index, not just a fragment
            // of the same class.
            assertEquals(index.fragments.get(i), page);
        }
        assertFalse(home.isFinishing());
    }

    /** The one page whose view shows on screen. */
    private static Fragment shown(List<Fragment> fragments) {
        // Fails the test if more than one fragment view is shown, and returns null if none is.
        Fragment shown = null;
        for (Fragment fragment : fragments) {
            if (fragment.getView() != null && fragment.getView().isShown()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
