/*
 * Robolectric tests drive the home screen's short-video, on-site live and TV tabs, and the two
 * player screens, against the HTTP server the base class runs. They check what the lists render,
 * which activity each row click starts, and how the player library's shared current instance
 * (Jzvd.CURRENT_JZVD) and its state follow clicks, scrolling and the activity lifecycle. Every
 * test reaches a tab through openTab, which waits first for the index page's tab strip and then
 * for the page's first content. Started intents are read through nextStarted, which skips the
 * splash screen. The last test stops the server to reach the failure paths, so it opens every tab
 * while the server still answers.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.fragment.IndexFragment;
import com.pelvelin.media.fragment.LiveFragment;
import com.pelvelin.media.fragment.TelevisionFragment;
import com.pelvelin.media.fragment.VideoFragment;
import com.pelvelin.media.ui.HomeActivity;
import com.pelvelin.media.ui.LiveDetailActivity;
import com.pelvelin.media.ui.PlayActivity;
import com.pelvelin.media.ui.SplashActivity;
import com.pelvelin.media.widget.VideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jzvd.Jzvd;

/** Short videos, the on-site live list, the player, TV channels and TV live detail. */
public class MediaTest extends AppTestBase {
    /**
     * The text of a failed load, compared verbatim: a failed later page shows it as a toast, and a
     * failed first page shows it inside the page's content view.
     */
    private static final String NETWORK_FAILED = "网络连接失败，请检查网络";

    @Test
    public void shortVideosPageCountAViewOnStartAndReleaseScrolledAwayPlayers() {
        // Index 3 is the short-video page's position in the index page's fragment list; openTab
        // casts unchecked, so a wrong index fails with a ClassCastException at this assignment.
        VideoFragment videos = openTab(start(HomeActivity.class), "短视频", 3);
        RecyclerView list = videos.rvContent;
        // Ten rows make up the first page served; the pulls below expect 12 and then 10 again, so
        // the second page carries two rows.
        assertEquals(10, list.getChildCount());
        assertTrue(texts(list.getChildAt(0)).containsAll(List.of("城市清晨", "10")));
        VideoPlayer first = player(list, 0);
        // Until playback starts the poster is the default_photo placeholder; shadowOf reports the
        // resource id the drawable was created from.
        assertEquals(R.mipmap.default_photo, shadowOf(first.posterImageView.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, first.posterImageView.getVisibility());

        // The click starts the row's player and reports a view to the server; the new count is
        // then bound into the same row, hence the wait for the count to reach 11.
        list.getChildAt(0).performClick();
        waitUntil(() -> texts(list.getChildAt(0)).contains("11"));
        assertSame(first, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PLAYING, first.state); // the payload bind left the player alone
        assertEquals(View.GONE, first.posterImageView.getVisibility());

        drag(list, 0, -600); // row 0 leaves the screen: its player is released
        // Releasing a scrolled-away player clears the shared current player and returns it to
        // STATE_NORMAL.
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, first.state);
        VideoPlayer third = player(list, 2);
        list.getChildAt(2).performClick();
        // Waiting for the new count confirms that row 2's view was counted like row 0's before it
        // goes full screen.
        waitUntil(() -> texts(list.getChildAt(2)).contains("31"));
        // Going full screen before the drag is what exempts row 2 from the release in the next
        // step.
        third.fullscreenButton.performClick();
        drag(list, 0, 600); // row 2 leaves the screen, but plays full screen: kept
        assertSame(third, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PLAYING, third.state);

        // A pull of 1 loads the next page and a pull of -1 refreshes from the first page, as the
        // row counts waited on show: 10 plus 2 gives 12, and the refresh goes back to 10.
        pull(list, 1);
        waitUntil(() -> list.getChildCount() == 12);
        assertEquals("图书馆夜读", texts(list.getChildAt(11)).get(0));
        pull(list, -1);
        waitUntil(() -> list.getChildCount() == 10);
        assertTrue(texts(list.getChildAt(0)).contains("11")); // the server counted the view
    }

    @Test
    public void liveListShowsStatusTimeAndOperatorEndedOnesAskOthersPlay() {
        HomeActivity home = start(HomeActivity.class);
        LiveFragment lives = openTab(home, "在现场", 4);
        RecyclerView list = lives.rvContent;
        // Row texts come in layout order: title, status label, start time and operator; rows 0, 1
        // and 2 carry the three statuses live, not started and ended.
        assertEquals(List.of("文旅节开幕式", "正在直播", "2026-11-28    09:00:00", "融媒体中心"), texts(list.getChildAt(0)));
        assertEquals("未开始", texts(list.getChildAt(1)).get(1));
        assertEquals("已结束", texts(list.getChildAt(2)).get(1));
        ImageView cover = list.getChildAt(0).findViewById(R.id.iv);
        assertEquals(R.mipmap.default_photo, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // Row 2 is the ended live, so the click opens an information dialog instead of starting
        // the player.
        list.getChildAt(2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("直播已结束", shadowOf(dialog).getMessage().toString());
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // The positive button only closes the dialog; nextStarted returning null proves that no
        // activity was started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertNull(nextStarted(home));

        list.getChildAt(0).performClick();
        // An ongoing live starts PlayActivity with the title and the stream url as extras, the
        // same two extras the player test builds by hand.
        Intent play = nextStarted(home);
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("文旅节开幕式", play.getStringExtra("title"));
        assertEquals("http://live.example/l1.m3u8", play.getStringExtra("url"));

        // The live list's second page adds a single row, taking the count from 10 to 11.
        pull(list, 1);
        waitUntil(() -> list.getChildCount() == 11);
    }

    @Test
    public void playerPlaysTheExtrasBackLeavesFullScreenFirstAndFollowsTheActivity() {
        Intent intent = new Intent().putExtra("title", "文旅节开幕式").putExtra("url", "http://live.example/l1.m3u8");
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity play = controller.get();
        // Kept in a local so the player's state can still be checked after the activity is
        // destroyed.
        Jzvd player = play.jzVideo;
        assertEquals("文旅节开幕式", play.titleBar.getCenterTextView().getText().toString());
        assertEquals("http://live.example/l1.m3u8", play.jzVideo.jzDataSource.getCurrentUrl());
        assertTrue(texts(play.jzVideo).contains("文旅节开幕式"));
        // setup alone starts playback: the activity's player becomes the shared current one in
        // STATE_PLAYING.
        assertSame(play.jzVideo, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PLAYING, play.jzVideo.state);

        // The activity's pause and resume pause and resume the player.
        controller.pause();
        assertEquals(Jzvd.STATE_PAUSE, play.jzVideo.state);
        controller.resume();
        assertEquals(Jzvd.STATE_PLAYING, play.jzVideo.state);

        // The first back press only leaves full screen (screen returns to SCREEN_NORMAL) and keeps
        // the activity; only the second finishes it.
        play.jzVideo.fullscreenButton.performClick();
        play.onBackPressed();
        assertFalse(play.isFinishing());
        assertEquals(Jzvd.SCREEN_NORMAL, play.jzVideo.screen);
        play.onBackPressed();
        assertTrue(play.isFinishing());
        // Destroying the activity releases the player: the shared current one is cleared and the
        // state returns to STATE_NORMAL.
        controller.pause().stop().destroy();
        assertNull(Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, player.state);
    }

    @Test
    public void tvListShowsChannelsAndOpensTheDetailWithTheRecord() {
        HomeActivity home = start(HomeActivity.class);
        // Index 5 is the TV channel page in the index page's fragment list.
        TelevisionFragment channels = openTab(home, "看直播", 5);
        RecyclerView list = channels.rvContent;
        assertEquals(10, list.getChildCount());
        View row = list.getChildAt(0);
        assertTrue(texts(row).containsAll(List.of("综合频道", "新闻资讯与综合节目")));
        ImageView logo = row.findViewById(R.id.item_iv_logo);
        assertEquals(R.mipmap.default_photo, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // The detail intent carries the whole channel record as a Serializable under "data", so
        // title and url are read from the record rather than from separate extras.
        list.getChildAt(1).performClick();
        Intent detail = nextStarted(home);
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        TelevisionBean.RecordsBean record = (TelevisionBean.RecordsBean) detail.getSerializableExtra("data");
        assertEquals("生活频道", record.getTitle());
        assertEquals("http://tv.example/t2.m3u8", record.getPlayUrl());

        // The channel list's second page adds one row, from 10 to 11.
        pull(list, 1);
        waitUntil(() -> list.getChildCount() == 11);
    }

    @Test
    public void tvDetailShowsDescriptionOrEmptyViewAndStartsTheStream() {
        HomeActivity home = start(HomeActivity.class);
        TelevisionFragment channels = openTab(home, "看直播", 5);
        channels.rvContent.getChildAt(0).performClick();
        // The row click only records an intent; building LiveDetailActivity from it reproduces the
        // launch the system would make.
        LiveDetailActivity detail = Robolectric.buildActivity(LiveDetailActivity.class, nextStarted(home)).setup().get();
        assertEquals("综合频道", detail.titleBar.getCenterTextView().getText().toString());
        assertEquals("新闻资讯与综合节目", detail.tvDescription.getText().toString());
        // With a description present, the empty-view text must appear nowhere in the window.
        assertFalse(texts(detail.getWindow().getDecorView()).contains("暂无数据"));
        assertEquals("http://tv.example/t1.m3u8", detail.player.jzDataSource.getCurrentUrl());
        assertSame(detail.player, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PLAYING, detail.player.state);

        channels.rvContent.getChildAt(2).performClick(); // 影视频道 has no description
        // Starting the second detail plays its stream, which makes its player the shared current
        // one and resets the first detail's player to STATE_NORMAL.
        LiveDetailActivity empty = Robolectric.buildActivity(LiveDetailActivity.class, nextStarted(home)).setup().get();
        assertEquals("影视频道", empty.titleBar.getCenterTextView().getText().toString());
        assertTrue(texts(empty.getWindow().getDecorView()).contains("暂无数据"));
        assertSame(empty.player, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, detail.player.state);
    }

    @Test
    public void listsToastLaterPageFailuresAndShowTheFailedViewOnFirstPageFailures() {
        HomeActivity home = start(HomeActivity.class);
        VideoFragment videos = openTab(home, "短视频", 3);
        LiveFragment lives = openTab(home, "在现场", 4);
        TelevisionFragment channels = openTab(home, "看直播", 5);
        // All three tabs loaded their first page before the server stops, so from here only later
        // pages and refreshes fail.
        server.stop();
        // Baseline for counting; each failed load-more must add exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        // Re-selecting a tab that already shows rows returns at once from openTab.
        openTab(home, "短视频", 3);
        pull(videos.rvContent, 1);
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        pull(videos.rvContent, 1); // the failure ended the load: the list takes the next pull
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        openTab(home, "在现场", 4);
        pull(lives.rvContent, 1);
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 3);
        openTab(home, "看直播", 5);
        pull(channels.rvContent, 1);
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 4);
        assertEquals(NETWORK_FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(1, videos.pageNum); // a failed page is asked again by the next load-more
        assertEquals(1, lives.page);
        assertEquals(1, channels.pageNum);
        assertEquals(10, lives.rvContent.getChildCount());
        // A failed later page keeps the ten loaded rows and reports only through the toast, never
        // in the page content.
        assertFalse(texts(lives.lazyContentView).contains(NETWORK_FAILED));

        // Refreshing with the server down fails the first page, which puts the failure text into
        // each page's content view; the final toast count shows this path adds no toast.
        pull(channels.rvContent, -1);
        openTab(home, "在现场", 4);
        pull(lives.rvContent, -1);
        waitUntil(() -> texts(lives.lazyContentView).contains(NETWORK_FAILED) && texts(channels.lazyContentView).contains(NETWORK_FAILED));
        // A new home screen loads its video tab with the server down, so even its first load ends
        // on the failed view; openTab accepts that as shown because the page has text.
        VideoFragment fresh = openTab(start(HomeActivity.class), "短视频", 3);
        waitUntil(() -> texts(fresh.lazyContentView).contains(NETWORK_FAILED));
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
    }

    // ---------------------------------------------------------------- helpers

    /** Selects the tab of the home screen's index page and returns its page once its first page shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T openTab(HomeActivity home, String title, int index) {
        // Fragment 0 of the home screen is the index page that owns the tab strip and the tab
        // pages.
        IndexFragment indexPage = (IndexFragment) home.fragments.get(0);
        // The tab strip is set up after the page is created, so it is polled instead of read at
        // once.
        waitUntil(() -> indexPage.tabChannel != null);
        View tab = find(indexPage.tabChannel, title);
        assertNotNull(title, tab);
        tab.performClick();
        // Unchecked cast: the caller's type parameter decides the page type, and a mismatch only
        // fails at the caller's assignment.
        T page = (T) indexPage.fragments.get(index);
        // A one-element array lets the lambda below store the list it finds, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        // The page counts as shown once its list has rows or any text appears in its view, so an
        // empty or failed first page also returns instead of timing out.
        waitUntil(() -> page.getView() != null
                && (list[0] = page.getView().findViewById(R.id.rv_content)) != null
                && (list[0].getChildCount() > 0 || !texts(page.getView()).isEmpty()));
        return page;
    }

    private static VideoPlayer player(RecyclerView list, int row) {
        // getChildAt counts only attached rows, so row is a position among the rows on screen, not
        // an adapter position.
        return list.getChildAt(row).findViewById(R.id.item_player);
    }

    /** The next activity the app started from the home screen, past the splash it opens over itself. */
    private static Intent nextStarted(HomeActivity home) {
        // getNextStartedActivity consumes intents in start order; splash intents are dropped, so
        // callers get the first other activity, or null when none is left.
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(home).getNextStartedActivity();
        }
        return next;
    }
}
