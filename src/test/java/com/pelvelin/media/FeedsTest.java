/*
 * Drives the home feeds, sub-channel pages, the article screen, its share and favourite sheet, and
 * the favourites list against the seed data of the local server. The tests read state through
 * fields the screens expose (adapters, page counters, banners, title bars). Most start a screen,
 * wait until a network-filled adapter reaches a count, then act with click, drag or pull, and
 * check either the rows' texts or the extras of the intent the app tried to start. Failures come
 * from stopping the server mid-test; restartServer brings back the seed data on a new port. Status
 * messages are found by searching the tree for a visible LoadingStatusView.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.media.fragment.ContentFragment;
import com.pelvelin.media.fragment.IndexFragment;
import com.pelvelin.media.fragment.presenter.ContentPresenter;
import com.pelvelin.media.ui.ActiveDetailActivity;
import com.pelvelin.media.ui.ArticleDetailActivity;
import com.pelvelin.media.ui.ChannelActivity;
import com.pelvelin.media.ui.FavoritesActivity;
import com.pelvelin.media.ui.HomeActivity;
import com.pelvelin.media.ui.LoginActivity;
import com.pelvelin.media.net.RetrofitCallback;
import com.pelvelin.media.ui.model.ArticleDetailModel;
import com.pelvelin.media.ui.presenter.ChannelPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.UserSession;
import app.widget.LoadingStatusView;

/** Channel feeds, sub-channel pages, articles, the favourite sheet and the favourites list. */
public class FeedsTest extends AppTestBase {

    /** The home screen's feed page (0 推荐, 1 热点, 2 党建), selected as the user does, once its first page is in. */
    private static ContentFragment feed(int page) {
        // Each call starts a new home screen, so two feed() calls in one test use two separate
        // HomeActivity instances.
        HomeActivity home = start(HomeActivity.class);
        IndexFragment index = (IndexFragment) home.fragments.get(0);
        // Taps the tab by its label so selection goes through the tab strip's own listener, as a
        // user's tap would.
        click(index.tabChannel, new String[]{"推荐", "热点", "党建"}[page]);
        ContentFragment feed = (ContentFragment) index.fragments.get(page);
        // The adapter is created once data arrives, so it is null-checked before its count.
        waitUntil(() -> feed.adapter != null && feed.adapter.getItemCount() > 0);
        return feed;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Like the base class start, but with an intent, so its extras reach onCreate.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String extras(Intent intent) {
        Bundle b = intent.getExtras();
        // Joins the four extras with "|", where a missing one prints as "null"; channelId is added
        // only when present, so a channel tile gives five fields and an article gives four.
        return b.getString("title") + "|" + b.getString("url") + "|" + b.getString("id") + "|" + b.getString("type")
                + (b.containsKey("channelId") ? "|" + b.getString("channelId") : "");
    }

    /** Texts of the row at a list position. */
    private static List<String> row(RecyclerView list, int position) {
        // getChildAt counts attached rows, which match adapter positions only while the list sits
        // at its top with the row laid out.
        return texts(list.getChildAt(position));
    }

    /** The banner page that shows. */
    private static View shownPage(ViewGroup banner) {
        // All banner pages are children and only the current one is visible; null if none is.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getVisibility() == View.VISIBLE) return banner.getChildAt(i);
        }
        return null;
    }

    /** The message of the status view shown over the page, or null when none shows. */
    private static String status(View root) {
        // A status view ends the search down its branch: hidden, it yields null and the search
        // moves on to its siblings.
        if (root instanceof LoadingStatusView) {
            return root.getVisibility() == View.VISIBLE ? ((LoadingStatusView) root).messageView.getText().toString() : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String s = status(((ViewGroup) root).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    @Test
    public void recommendedFeedShowsBannersChannelGridAndTypedRowsAndPagesToTheEnd() {
        ContentFragment feed = feed(0);
        // Banners and channels load by separate requests from the rows, so they are waited for as
        // well.
        waitUntil(() -> feed.channelAdapter.getItemCount() > 0 && feed.banner.getVisibility() == View.VISIBLE);
        assertEquals(3, feed.banner.getChildCount());
        assertEquals(4, ((GridLayoutManager) feed.rvChannel.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("本地新闻", "教育", "文旅", "天气", "交通"), texts(feed.rvChannel));
        assertEquals(10, feed.adapter.getItemCount());
        int[] types = new int[5];
        for (int i = 0; i < 5; i++) types[i] = feed.adapter.getItem(i).getItemType();
        // One row of each item type comes first, matched by the layout ids checked below.
        assertEquals("[5, 2, 3, 4, 1]", Arrays.toString(types));
        assertEquals(Arrays.asList("老街区改造完成，居民迎来新环境", "融媒体中心", "2026-11-28"), row(feed.rvContent, 0));
        // The view each of the first five rows must contain, in row order; row 0 (type 5) shows a
        // title, and the next line checks it has no single image.
        int[] images = {R.id.item_tv_title, R.id.item_iv_normal, R.id.item_iv_two, R.id.item_iv_three, R.id.item_iv_hot};
        for (int i = 0; i < 5; i++) assertTrue(feed.rvContent.getChildAt(i).findViewById(images[i]) != null);
        assertNull(feed.rvContent.getChildAt(0).findViewById(R.id.item_iv_one));
        ImageView image = feed.rvContent.getChildAt(1).findViewById(R.id.item_iv_normal);
        // getCreatedFromResId tells which resource the drawable was made from; remote images are
        // not fetched in the test, so the placeholder stays.
        assertEquals("remote images show the placeholder art", R.mipmap.default_photo, shadowOf(image.getDrawable()).getCreatedFromResId());

        // 40 px is too short to reach the end of the list, so this only scrolls.
        drag(feed.rvContent, 0, -40); // mid-list a drag up scrolls the rows
        assertTrue(feed.rvContent.getScrollY() > 0);
        // Paging grows the list 10, 20, 22: the third page holds two rows and is the last.
        pull(feed.rvContent, 1);
        waitUntil(() -> feed.adapter.getItemCount() == 20);
        pull(feed.rvContent, 1);
        waitUntil(() -> feed.adapter.getItemCount() == 22);
        pull(feed.rvContent, 1); // no page after the last: no load, so the refresh below is not refused

        // A pull at the top refreshes: the list drops back to one page of 10 and the counter to 1.
        pull(feed.rvContent, -1);
        waitUntil(() -> feed.adapter.getItemCount() == 10);
        assertEquals(1, feed.page);
        // After the refresh, paging goes on from page 2.
        pull(feed.rvContent, 1);
        waitUntil(() -> feed.adapter.getItemCount() == 20);
    }

    @Test
    public void hotAndPartyFeedsAskForTheirOwnContent() {
        ContentFragment hot = feed(1);
        waitUntil(() -> hot.banner.getVisibility() == View.VISIBLE);
        TextView bannerTitle = hot.banner.getChildAt(0).findViewById(R.id.item_tv_banner);
        assertEquals("热点追踪：新建公园开放", bannerTitle.getText().toString());
        assertEquals("a single banner hides its title", View.INVISIBLE, bannerTitle.getVisibility());
        // The hot feed has no channel grid, so its list is gone.
        assertEquals(View.GONE, hot.rvChannel.getVisibility());
        assertEquals("新建滨河公园正式对外开放", hot.adapter.getItem(1).getRecordsBean().getTitle());

        ContentFragment party = feed(2);
        waitUntil(() -> party.channelAdapter.getItemCount() == 2);
        // The party feed's two channels get two columns, against four on the recommended feed.
        assertEquals(2, ((GridLayoutManager) party.rvChannel.getLayoutManager()).getSpanCount());
        assertEquals(6, party.adapter.getItemCount());
    }

    @Test
    public void feedFailureShowsTheFailedViewOnPageOneAndAToastLater() {
        ContentFragment feed = feed(0);
        // Stopped after page one has loaded, so only the next request fails.
        server.stop();
        pull(feed.rvContent, 1);
        waitForToast("网络连接失败，请检查网络");
        // A failed load-more keeps the page counter and rows and shows only a toast, with no
        // status view.
        assertEquals(1, feed.page);
        assertEquals(10, feed.adapter.getItemCount());
        assertNull(status(feed.getView()));
        // A failed refresh instead puts the status view over the page, with the same message.
        pull(feed.rvContent, -1);
        waitUntil(() -> status(feed.getView()) != null);
        assertEquals("网络连接失败，请检查网络", status(feed.getView()));
    }

    @Test
    public void feedTapsOpenArticlesChannelsAndActivities() {
        ContentFragment feed = feed(0);
        waitUntil(() -> feed.channelAdapter.getItemCount() > 0 && feed.banner.getChildCount() == 3);
        Activity home = feed.getActivity();
        // A row opens the article screen with its title, url, id and type 1; row 4 carries a url
        // of its own.
        feed.rvContent.getChildAt(0).performClick();
        assertEquals("老街区改造完成，居民迎来新环境|http://content.example/cms/content/get?id=c1|c1|1",
                extras(next(home, ArticleDetailActivity.class)));
        feed.rvContent.getChildAt(4).performClick();
        assertEquals("本地新闻：社区食堂开张|http://news.example/special/5.html|c5|1", extras(next(home, ArticleDetailActivity.class)));

        // Three banners: the first opens an article, the second the activity screen with only an
        // id, the third an article of type 2.
        shownPage(feed.banner).performClick();
        assertEquals("城市新貌：老街区焕发新活力|http://content.example/cms/content/get?id=c1|b1|1",
                extras(next(home, ArticleDetailActivity.class)));
        // A 300 px drag to the left moves the banner one page forward.
        drag(feed.banner, -300, 0);
        shownPage(feed.banner).performClick();
        assertEquals("a1", next(home, ActiveDetailActivity.class).getStringExtra("id"));
        drag(feed.banner, -300, 0);
        drag(feed.banner, -300, 0); // past the last page: stays
        shownPage(feed.banner).performClick();
        assertEquals("便民服务指南|http://guide.example/index.html|b3|2", extras(next(home, ArticleDetailActivity.class)));
        // A drag to the right goes back one page, to the second banner.
        drag(feed.banner, 300, 0);
        shownPage(feed.banner).performClick();
        assertEquals("a1", next(home, ActiveDetailActivity.class).getStringExtra("id"));

        // Tile 0 opens a channel page with its channelId; tile 3 opens the article screen instead,
        // with type 2, its own url and no id.
        feed.rvChannel.getChildAt(0).performClick();
        assertEquals("本地新闻|null|null|null|1101", extras(next(home, ChannelActivity.class)));
        feed.rvChannel.getChildAt(3).performClick();
        assertEquals("天气|http://weather.example/today|null|2", extras(next(home, ArticleDetailActivity.class)));
    }

    @Test
    public void subChannelPageShowsItsBannerChannelsPagesAndEmptyState() throws Exception {
        ContentFragment feed = feed(0);
        waitUntil(() -> feed.channelAdapter.getItemCount() > 0);
        feed.rvChannel.getChildAt(0).performClick();
        // Started from the tile's intent, so the channel page receives channelId 1101.
        ChannelActivity channel = startNext(feed.getActivity(), ChannelActivity.class);
        waitUntil(() -> channel.contentAdapter.getItemCount() == 10 && channel.channelAdapter.getItemCount() == 1
                && channel.banner.getVisibility() == View.VISIBLE);
        assertEquals("本地新闻", channel.titleBar.getCenterTextView().getText().toString());
        assertEquals("本地新闻周报", ((TextView) channel.banner.getChildAt(0).findViewById(R.id.item_tv_banner)).getText().toString());
        assertEquals(Arrays.asList("社区"), texts(channel.rvChannel));
        assertEquals(Arrays.asList("老街区改造完成，居民迎来新环境", "融媒体中心", "2026-11-28"), row(channel.rvContent, 0));
        // With the server stopped, the next-page request fails with a toast.
        server.stop();
        pull(channel.rvContent, 1);
        waitForToast("网络连接失败，请检查网络");
        // A fresh server on a new port; the next pull asks again for the page that failed, which
        // adds the one row of page two, taking the list from 10 to 11.
        restartServer();
        pull(channel.rvContent, 1); // asks the failed page again
        waitUntil(() -> channel.contentAdapter.getItemCount() == 11);

        // Row 10 is the single row from page two.
        channel.rvContent.getChildAt(10).performClick();
        assertEquals("本地新闻：老城区停车位增加|http://content.example/cms/content/get?id=c28|c28|1",
                extras(next(channel, ArticleDetailActivity.class)));
        shownPage(channel.banner).performClick();
        assertEquals("本地新闻周报|http://content.example/cms/content/get?id=c5|b7|1",
                extras(next(channel, ArticleDetailActivity.class)));
        channel.rvChannel.getChildAt(0).performClick();
        // The 社区 sub-channel has no content, so its page shows the empty-state status.
        ChannelActivity empty = startNext(channel, ChannelActivity.class);
        waitUntil(() -> status(empty.getWindow().getDecorView()) != null);
        assertEquals("社区", empty.titleBar.getCenterTextView().getText().toString());
        assertEquals("暂无数据", status(empty.getWindow().getDecorView()));
    }

    /** A banner reply that arrives after its screen is gone is dropped (feed and sub-channel page). */
    @Test
    public void bannerRepliesAfterTheScreenIsGoneAreDropped() {
        // Presenters with no screen attached start real requests; nothing is asserted, so the test
        // passes as long as handling the replies during waitUntil's idling throws nothing.
        new ContentPresenter().loadBanners("1", "");
        new ChannelPresenter().loadBanners("", "1101");
        // Waits 500 ms of wall-clock time while waitUntil keeps idling the looper, giving both
        // replies time to arrive.
        long until = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    private static ArticleDetailActivity article(String title, String url, String id, String type) {
        // The same keys that extras() reads back from started intents.
        Intent intent = new Intent().putExtra("title", title).putExtra("url", url).putExtra("id", id).putExtra("type", type);
        return start(ArticleDetailActivity.class, intent);
    }

    private static WebView web(ArticleDetailActivity article) {
        // webContent wraps the WebView; the loop descends through first children until it reaches
        // it.
        View v = article.webContent;
        while (!(v instanceof WebView)) v = ((ViewGroup) v).getChildAt(0);
        return (WebView) v;
    }

    @Test
    public void articleShowsTitleLoadsThePageAndBackGoesThroughTheWebHistoryFirst() {
        ArticleDetailActivity article = article("新闻", "http://news.example/special/5.html", "c5", "1");
        assertEquals("新闻", article.titleBar.getCenterTextView().getText().toString());
        assertEquals(View.VISIBLE, article.titleBar.getRightImageButton().getVisibility());
        WebView web = web(article);
        assertEquals("http://news.example/special/5.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView keeps no history on its own, so two entries are pushed to make
        // canGoBack true.
        shadowOf(web).pushEntryToHistory("http://news.example/special/5.html");
        shadowOf(web).pushEntryToHistory("http://news.example/special/6.html"); // the reader followed a link
        assertTrue(web.canGoBack());
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // A full press, down then up; the first press goes back in web history and the screen
        // stays open.
        article.dispatchKeyEvent(down);
        article.dispatchKeyEvent(up);
        assertFalse(article.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // With the history used up, the second press finishes the screen.
        article.dispatchKeyEvent(down);
        article.dispatchKeyEvent(up);
        assertTrue(article.isFinishing());

        // A type 2 link with an empty url: the share button is hidden and a default page loads
        // instead.
        ArticleDetailActivity link = article("链接", "", null, "2");
        assertEquals(View.GONE, link.titleBar.getRightImageButton().getVisibility());
        assertEquals("https://www.baidu.com", shadowOf(web(link)).getLastLoadedUrl());
    }

    /** Opens the share sheet from the title bar and waits until it shows. */
    private static Dialog openSheet(ArticleDetailActivity article) {
        // Remembered so the wait below sees a newly created dialog, not the one from an earlier
        // opening.
        Dialog before = ShadowDialog.getLatestDialog();
        article.titleBar.getRightImageButton().performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String label(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.tv_state_favorites)).getText().toString();
    }

    @Test
    public void favouriteSheetAsksForLoginThenTogglesTheFavouriteOnTheServer() {
        ArticleDetailActivity article = article("新闻", "http://news.example/special/5.html", "c5", "1");
        Dialog sheet = openSheet(article);
        assertEquals("添加收藏", label(sheet));
        // The share buttons only show a toast; the sheet closes after its dismiss animation.
        sheet.findViewById(R.id.btn_wechat_friends).performClick();
        assertEquals("朋友", ShadowToast.getTextOfLatestToast());
        assertTrue("the dismiss animation plays first", sheet.isShowing());
        // Advances the looper clock 300 ms, long enough for the dismiss to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(sheet.isShowing());
        openSheet(article).findViewById(R.id.btn_wechat_circle).performClick();
        assertEquals("朋友圈", ShadowToast.getTextOfLatestToast());

        // Favouriting while logged out shows a toast and asks for the login screen.
        openSheet(article).findViewById(R.id.btn_favorites).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        next(article, LoginActivity.class);
        // After login the held favourite runs on its own, with no second tap.
        logIn(PHONE, PASSWORD);
        waitForToast("操作成功");
        // The label follows the server's state, which is now favourited.
        sheet = openSheet(article);
        assertEquals("取消收藏", label(sheet));
        // Reset so the wait below needs a new success toast and not the earlier one.
        ShadowToast.reset();
        sheet.findViewById(R.id.btn_favorites).performClick();
        waitForToast("操作成功");
        assertEquals("添加收藏", label(openSheet(article)));
    }

    @Test
    public void favouritesListPagesTheUsersFavouritesAndOpensThem() {
        logIn(PHONE, PASSWORD);
        FavoritesActivity favorites = start(FavoritesActivity.class);
        // The seed user starts with no favourites, so the list shows the empty status.
        waitUntil(() -> status(favorites.getWindow().getDecorView()) != null);
        assertEquals("暂无数据", status(favorites.getWindow().getDecorView()));

        AtomicInteger done = new AtomicInteger();
        for (int n = 1; n <= 12; n++) {
            int i = n;
            // Adds twelve favourites through the model, one at a time, waiting for each reply so
            // they are stored in the order c1 to c12.
            new ArticleDetailModel().toggleFavorite("文章" + i, "1", "c" + i, new RetrofitCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    done.incrementAndGet();
                }

                @Override
                public void onFailed(String msg) {
                }
            });
            // i is an effectively final copy of n, so the lambda can capture it.
            waitUntil(() -> done.get() == i);
        }
        FavoritesActivity list = start(FavoritesActivity.class);
        // A page holds 10 of the 12.
        waitUntil(() -> list.adapter.getItemCount() == 10);
        UserSession.clearUser(); // as logging out does: the next page is refused
        for (int i = 0; i < 2; i++) { // the failure ended the load: the list takes the next pull
            ShadowToast.reset();
            pull(list.rvContent, 1);
            waitForToast("请先登录");
        }
        // Refused loads leave the page number at 1.
        assertEquals(1, list.pageNum);
        // logIn opens its own login screen; the list is not reloaded, so no status view is
        // expected.
        logIn(PHONE, PASSWORD);
        assertNull(status(list.getWindow().getDecorView()));
        List<String> first = row(list.rvContent, 0);
        // Newest first: the last one added leads the list, and its third text is a date and a time
        // separated by two spaces.
        assertEquals("文章12", first.get(0));
        assertEquals("1", first.get(1));
        assertTrue(first.get(2), first.get(2).matches("\\d{4}-\\d{2}-\\d{2}  \\d{2}:\\d{2}:\\d{2}"));
        // The second page brings the remaining two.
        pull(list.rvContent, 1);
        waitUntil(() -> list.adapter.getItemCount() == 12);

        // Row 11 is the oldest favourite; its url is built from its id.
        list.rvContent.getChildAt(11).performClick();
        assertEquals("文章1|http://api.example/cms/content/get?id=c1|c1|1", extras(next(list, ArticleDetailActivity.class)));

        // With the server down, a refresh fails on page one and shows the status view.
        server.stop();
        pull(list.rvContent, -1);
        waitUntil(() -> status(list.getWindow().getDecorView()) != null);
        assertEquals("网络连接失败，请检查网络", status(list.getWindow().getDecorView()));
    }
}
