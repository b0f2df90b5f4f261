/*
 * Robolectric tests that drive the home screen's activity tab, the activity detail screen and the
 * service hall against the ApiServer held in server, checking rendered texts and started intents.
 * Each test starts screens through start or launch and uses waitUntil until an asynchronous load
 * has filled an adapter or view. It reshapes the server's data beforehand through seed, which
 * reaches the server's private seed object by reflection. server.stop() turns later requests into
 * network failures, whose toast or error text is compared with the app's http_exception_network
 * string.
 */
package com.pelvelin.media;

import static com.pelvelin.media.UserAreaTest.launch;
import static com.pelvelin.media.UserAreaTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelvelin.media.fragment.ActiveContentFragment;
import com.pelvelin.media.fragment.ActiveFragment;
import com.pelvelin.media.fragment.ServiceFragment;
import com.pelvelin.media.ui.ActiveDetailActivity;
import com.pelvelin.media.ui.ArticleDetailActivity;
import com.pelvelin.media.ui.HomeActivity;
import com.pelvelin.media.ui.LoginActivity;
import com.pelvelin.media.widget.FooterView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import server.ApiServer;

/** Activities (list by status, detail and sign-up) and the service hall, against the server stand-in. */
public class ActiveServiceTest extends AppTestBase {

    @Test
    public void activityTabsListRowsByStatusAndATapOpensTheDetail() {
        HomeActivity home = start(HomeActivity.class);
        // Page 1 of the home pager is the activity tab; its fragments at indexes 0 to 3 follow the
        // tab order checked below.
        ActiveFragment active = (ActiveFragment) page(home, 1);
        ActiveContentFragment all = (ActiveContentFragment) active.fragments.get(0);
        // Waits on the row count rather than only on the adapter, because rows arrive
        // asynchronously; the All list holds 8 rows, fewer than one page of 10.
        waitUntil(() -> all.adapter != null && all.adapter.getData().size() == 8);
        assertEquals(Arrays.asList("全部", "进行中", "未开始", "已结束"), texts(active.tabType));
        // texts gives a row's visible strings in view order; a sign-up activity shows a
        // participant count, while the online one at row 2 shows a view count.
        assertEquals(Arrays.asList("春季健步走", "报名活动", "2026-06-01至2026-06-20", "12", "人参加"),
                texts(all.rvContent.getChildAt(0)));
        assertEquals(Arrays.asList("社区读书会", "线上活动", "2026-08-01至2026-08-20", "120", "人浏览"),
                texts(all.rvContent.getChildAt(2)));

        // Tapping the last tab selects fragment 3, which lists the 2 ended activities.
        click(active.tabType, "已结束");
        ActiveContentFragment ended = (ActiveContentFragment) active.fragments.get(3);
        waitUntil(() -> ended.adapter != null && ended.adapter.getData().size() == 2);
        ended.rvContent.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the row's id and its name as the title.
        assertEquals("a6", detail.getStringExtra("id"));
        assertEquals(ended.adapter.getItem(0).getName(), detail.getStringExtra("title"));
    }

    @Test
    public void activityDetailShowsItsDataAndJoiningGoesThroughTheLoginGate() {
        // Launched directly with the extras the list would pass, so the detail screen is tested on
        // its own.
        ActiveDetailActivity detail = launch(ActiveDetailActivity.class, extras("a2", "摄影大赛作品征集"));
        // The state button becomes visible only after the detail response is applied, so waiting
        // on it means every field has been filled.
        waitUntil(() -> detail.btnState.getVisibility() == View.VISIBLE);
        assertEquals("摄影大赛作品征集", detail.titleBar.getCenterTextView().getText().toString());
        assertTrue(texts(detail.stvTime).contains("2026-07-01 09:00 至 2026-07-20 17:00"));
        assertEquals(Arrays.asList("81", "人浏览"), texts(detail.stvBrowse));
        assertEquals(Arrays.asList("24", "人参加"), texts(detail.stvJoin));
        assertTrue(shadowOf(detail.webContent).getLastLoadData().data.contains("摄影大赛作品征集：欢迎广大市民参与。"));
        assertEquals("参加活动", detail.btnState.getText().toString());
        assertTrue(detail.btnState.isEnabled());

        // A logged-out user gets a toast and a LoginActivity start instead of joining.
        detail.btnState.performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // After the login, the join continues by itself and opens the sign-up page in
        // ArticleDetailActivity.
        logIn(PHONE, PASSWORD);
        Intent join = shadowOf(detail).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("活动详情", join.getStringExtra("title"));
        ArticleDetailActivity article = launch(ArticleDetailActivity.class, join.getExtras());
        // The sign-up URL is built from the activity id, a2, followed by 1.
        assertEquals("http://api.example/game/info/a2/1", article.url);

        // a6 is an ended activity, so the same button shows its end state and cannot be tapped.
        ActiveDetailActivity ended = launch(ActiveDetailActivity.class, extras("a6", "重阳节敬老活动"));
        waitUntil(() -> ended.btnState.getVisibility() == View.VISIBLE);
        assertEquals("已结束", ended.btnState.getText().toString());
        assertFalse(ended.btnState.isEnabled());
    }

    @Test
    public void serviceHallShowsTheBannerTheGroupsInThreeColumnsAndTheFooter() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        ServiceFragment hall = (ServiceFragment) page(home, 3);
        // A set banner and a non-empty adapter together mark the end of the first load.
        waitUntil(() -> hall.banner != null && hall.adapter.getData().size() > 0);
        ViewGroup list = hall.rvContent;
        // The banner is the list's first child, a header placed ahead of the groups.
        assertEquals(hall.banner, list.getChildAt(0));
        // Each group title is followed by its items, and the footer text closes the list once all
        // data is shown.
        assertEquals(Arrays.asList("政务服务", "社保查询", "公积金", "不动产登记", "户籍办理", "生活服务", "水电缴费", "公交查询",
                "天气预报", "医疗健康", "预约挂号", "疫苗预约", "没有更多了"), texts(list));
        assertTrue(list.getChildAt(list.getChildCount() - 1) instanceof FooterView);
        // A group title row spans all three columns, so it is three times as wide as an item, e.g.
        // a 1080-pixel title over 360-pixel items.
        assertEquals(3 * list.getChildAt(2).getWidth(), list.getChildAt(1).getWidth());
        // Each item is a third of the list width, within 2 pixels to allow for rounding in the
        // grid.
        assertEquals(list.getWidth() / 3, list.getChildAt(2).getWidth(), 2);

        click(list, "公积金");
        Intent service = shadowOf(home).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://service.example/fund", service.getStringExtra("url"));
        assertEquals("2", service.getStringExtra("type"));
        // Tapping the first banner page opens that banner's URL.
        hall.banner.getChildAt(0).performClick();
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals("http://service.example/hall", banner.getStringExtra("url"));

        // Removing the first item of the first group on the server, then pulling down (direction
        // -1) to refresh, must drop that item while keeping the rest.
        seed("services").getJSONObject(0).getJSONArray("items").remove(0);
        pull(list, -1);
        waitUntil(() -> !texts(list).contains("社保查询") && texts(list).contains("公积金"));
    }

    @Test
    public void activityPagesAppendStopAtTheLastPageAndReportFailures() throws Exception {
        // Adds 15 copies of the second activity with ids x0 to x14, giving 23 rows in All, loaded
        // in pages of 10, 10 and 3.
        for (int i = 0; i < 15; i++) {
            JSONObject extra = (JSONObject) seed("actives").getJSONObject(1).clone();
            extra.put("id", "x" + i);
            seed("actives").add(extra);
        }
        HomeActivity home = start(HomeActivity.class);
        ActiveFragment active = (ActiveFragment) page(home, 1);
        ActiveContentFragment all = (ActiveContentFragment) active.fragments.get(0);
        waitUntil(() -> all.adapter != null && all.adapter.getData().size() == 10);
        // Pulling up (direction 1) loads the next page.
        pull(all.rvContent, 1);
        waitUntil(() -> all.adapter.getData().size() == 20);
        // The 8 seeded rows fill indexes 0 to 7 and x0 and x1 take 8 and 9, so x2 is the first row
        // of page 2 at index 10.
        assertEquals("x2", all.adapter.getItem(10).getId());

        click(active.tabType, "进行中");
        ActiveContentFragment ongoing = (ActiveContentFragment) active.fragments.get(1);
        waitUntil(() -> ongoing.adapter != null && ongoing.adapter.getData().size() == 10);
        pull(ongoing.rvContent, 1);
        // The ongoing list comes in pages of 10 and 8, and the short second page ends it.
        waitUntil(() -> ongoing.adapter.getData().size() == 18);

        // From here on every request fails with the network error text.
        server.stop();
        String offline = home.getString(R.string.http_exception_network);
        click(active.tabType, "全部");
        pull(all.rvContent, 1);
        waitForToast(offline);
        // A failed page keeps the 20 loaded rows and leaves the page counter at 2.
        assertEquals(20, all.adapter.getData().size());
        assertEquals(2, all.page);
        // Cleared so that the next waitForToast can only match a toast raised by the second pull.
        ShadowToast.reset();
        pull(all.rvContent, 1); // the failure ended the load: the list takes the next pull
        waitForToast(offline);
        click(active.tabType, "未开始");
        // Fragment 2 has not loaded yet, so its first load fails and the page shows the error text
        // instead of rows.
        View notStarted = active.fragments.get(2).getView();
        waitUntil(() -> texts(notStarted).contains(offline));
    }

    @Test
    public void detailAndServiceHallShowTheFailedAndEmptyViews() throws Exception {
        // a99 is not in the seed, so the detail request yields the not-found message and the join
        // button stays hidden.
        ActiveDetailActivity missing = launch(ActiveDetailActivity.class, extras("a99", "?"));
        waitUntil(() -> texts(missing.findViewById(android.R.id.content)).contains("活动不存在"));
        assertEquals(View.GONE, missing.btnState.getVisibility());

        // With every group's items emptied, the hall load succeeds but has no data, so the empty
        // view shows.
        for (Object group : seed("services")) ((JSONObject) group).put("items", new JSONArray());
        ServiceFragment empty = (ServiceFragment) page(start(HomeActivity.class), 3);
        waitUntil(() -> texts(empty.getView()).contains("暂无数据"));
        server.stop();
        // A new home screen opened after server.stop() shows the network error in the hall.
        ServiceFragment failed = (ServiceFragment) page(start(HomeActivity.class), 3);
        waitUntil(() -> texts(failed.getView()).contains(failed.getString(R.string.http_exception_network)));
    }

    private static Bundle extras(String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        return bundle;
    }

    /** A data list of the server stand-in (its copy of the seed), to shape what the server holds. */
    private JSONArray seed(String key) throws ReflectiveOperationException {
        // seed is private in ApiServer, so reflection reads the server instance's copy; changes to
        // it alter what later responses return.
        Field field = ApiServer.class.getDeclaredField("seed");
        field.setAccessible(true);
        return ((JSONObject) field.get(server)).getJSONArray(key);
    }
}
