/*
 * Robolectric tests cover the profile tab and the screens it opens, against the base class's HTTP
 * server, with the app's UserSession as shared state. logIn fills the session, and api reuses its
 * token to query the server from outside the app, confirming what a screen saved. Screens are
 * started directly or from the intent a click recorded, and dialogs are driven through Robolectric
 * shadows; press idles the main looper so their callbacks run. Tests that stop the server check
 * the failure paths: a toast with the app's network-failure string, and the screen left open.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.billy.android.loading.Gloading;
import com.pelvelin.media.fragment.MineFragment;
import com.pelvelin.media.ui.AboutActivity;
import com.pelvelin.media.ui.FavoritesActivity;
import com.pelvelin.media.ui.FeedbackActivity;
import com.pelvelin.media.ui.HomeActivity;
import com.pelvelin.media.ui.LoginActivity;
import com.pelvelin.media.ui.MessageListActivity;
import com.pelvelin.media.ui.SettingActivity;
import com.pelvelin.media.ui.UserAgreementActivity;
import com.pelvelin.media.ui.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import app.adapter.StatusViewFactory;
import app.util.UserSession;
import app.widget.LoadingStatusView;

/** The user area: profile hub, user info, messages, feedback, settings and about, against the server stand-in. */
public class UserAreaTest extends AppTestBase {

    @Test
    public void profileHubShowsTheSessionAndOpensItsRowsThroughTheGate() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Bottom-bar item 4 is the profile page; page idles the looper so the fragment is in place
        // before its views are read.
        MineFragment mine = (MineFragment) page(home, 4);
        assertEquals(Arrays.asList("未登录", "登录内容更丰富"), texts(mine.login));
        // Settings and about open without a session, while the message row is gated: it toasts and
        // starts the login screen instead.
        mine.stvSettings.performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.stvAbout.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        mine.stvMessage.performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Logging in lets the gate start the screen asked for earlier, so the next started intent
        // is the message list.
        logIn(PHONE, PASSWORD);
        assertEquals(MessageListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The header is filled from the session when the page resumes, so pause and resume refresh
        // its texts.
        controller.pause().resume();
        assertEquals(Arrays.asList("本地用户", "关注身边事"), texts(mine.login));
        // With a session, the header and the favourites and feedback rows open their screens
        // directly, in this order.
        View[] rows = {mine.login, mine.stvFavorites, mine.stvFeedback};
        Class<?>[] screens = {UserInfoActivity.class, FavoritesActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void userInfoShowsTheProfileAndSavesNicknameAndAvatarOnTheServer() throws Exception {
        logIn(PHONE, PASSWORD);
        // The signature is changed on the server before the screen opens, so it shows only after
        // the screen's own fetch returns; hence waitUntil instead of an assert.
        api("POST", "user/update", "{\"signature\":\"服务器上的签名\"}");
        UserInfoActivity info = start(UserInfoActivity.class);
        // right takes the last text of a row, its value column.
        assertEquals(PHONE, right(info.stvName));
        assertEquals("暂无姓名", right(info.stvRealName));
        waitUntil(() -> "服务器上的签名".equals(right(info.stvSign)));

        info.stvNick.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新昵称");
        // The nickname dialog's view is a single EditText; confirming sends the new name to the
        // server before the row updates.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        waitForToast("修改成功");
        waitUntil(() -> "新昵称".equals(right(info.stvNick)));
        // Reading the profile back from the server proves the change was stored, not only shown.
        assertEquals("新昵称", JSON.parseObject(api("GET", "user/info", null)).getJSONObject("data").getString("nickname"));
        info.stvSign.performClick();
        // Confirmed without typing, the signature dialog saves an empty signature, which the row
        // shows as its placeholder text.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        waitUntil(() -> "暂无签名".equals(right(info.stvSign)));

        // One photo is put in place before the click, so picking an avatar returns it without any
        // picker interaction.
        putPhotos(1);
        info.stvHeader.performClick();
        waitUntil(() -> !TextUtils.isEmpty(UserSession.getUserInfo().getAvatar()));
        byte[] stored = download(UserSession.getUserInfo().getAvatar());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the server stores a JPEG for the avatar.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);

        server.stop(); // a failed upload closes the progress and says why
        info.stvHeader.performClick();
        waitForToast(info.getString(R.string.http_exception_network));
        // The latest dialog is the upload progress, which must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void messageListRunsLoadingEmptyFailedAndEndsOnTheList() {
        List<String> shown = new ArrayList<>();
        StatusViewFactory views = new StatusViewFactory();
        // Wraps the status-view adapter so each status view is recorded as it is handed out: its
        // message while visible, or "hidden".
        Gloading.initDefault((holder, old, status) -> {
            LoadingStatusView view = (LoadingStatusView) views.getView(holder, old, status);
            shown.add(view.getVisibility() == View.VISIBLE ? view.messageView.getText().toString() : "hidden");
            return view;
        });
        MessageListActivity messages = start(MessageListActivity.class);
        // The list passes through loading, empty and failed before hiding the status view, in this
        // order.
        assertEquals(Arrays.asList("加载中...", "暂无数据", "错误原因", "hidden"), shown);
        // Once the status view is hidden, only the title remains as text in the content area.
        assertEquals(Arrays.asList("消息通知"), texts(messages.findViewById(android.R.id.content)));
    }

    @Test
    public void feedbackNeedsTextThenUploadsUpToThreePhotosAndStoresThem() throws Exception {
        logIn(PHONE, PASSWORD);
        // Four photos are offered, but the selection below stops at three.
        List<String> paths = putPhotos(4);
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Submitting with no text only toasts; nothing is sent.
        click(feedback.titleBar, "提交");
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        // Row 0 is the add cell while the list is empty; the pick takes the first three of the
        // four photos.
        feedback.rvPhoto.getChildAt(0).performClick();
        waitUntil(() -> feedback.selectedPhotos.size() == 3);
        assertEquals(paths.subList(0, 3), feedback.imageAdapter.getData());
        feedback.rvPhoto.getChildAt(1).findViewById(R.id.item_iv_delete).performClick();
        // Deleting the second photo leaves two, and "" appears at the end as the add cell, which
        // shows only while fewer than three photos are selected.
        assertEquals(Arrays.asList(paths.get(0), paths.get(2), ""), feedback.imageAdapter.getData());

        type(feedback, R.id.et_content, "小区路灯坏了");
        click(feedback.titleBar, "提交");
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The server holds one feedback entry with the text and two image ids, one for each
        // remaining photo.
        JSONArray stored = JSON.parseObject(api("GET", "feedback/list", null)).getJSONArray("data");
        assertEquals(1, stored.size());
        assertEquals("小区路灯坏了", stored.getJSONObject(0).getString("content"));
        JSONArray images = stored.getJSONObject(0).getJSONArray("images");
        assertEquals(2, images.size());
        // Each stored image is downloaded and must begin with the JPEG marker byte.
        for (Object id : images) assertEquals((byte) 0xFF, download((String) id)[0]);
        // the compressed copies lie in the cache directory that 清除缓存 empties
        assertEquals(2, feedback.getCacheDir().listFiles((dir, name) -> name.endsWith(".jpg")).length);
    }

    @Test
    public void feedbackKeepsTheScreenWhenSendingFails() {
        logIn(PHONE, PASSWORD);
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // The server stops only after the screen is up, so only the submit fails.
        server.stop();
        type(feedback, R.id.et_content, "意见");
        click(feedback.titleBar, "提交");
        waitForToast(feedback.getString(R.string.http_exception_network));
        // A failed send keeps the screen open with the typed text.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void settingsClearTheCachesAndOpenTheBundledAgreementAndPolicy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One file is placed in the cache root, one in a nested cache folder and one under
        // app_webview in the data dir; clearing must remove all three.
        File[] cached = {new File(app.getCacheDir(), "a.tmp"), new File(app.getCacheDir(), "image_cache/b.jpg"),
                new File(app.getDataDir(), "app_webview/c.db")};
        for (File file : cached) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(1);
            }
        }
        SettingActivity settings = start(SettingActivity.class);
        // Without a session the logout button is hidden.
        assertEquals(View.GONE, settings.btnLogout.getVisibility());
        settings.btnClear.performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("清理中...", shadowOf(progress).getMessage().toString());
        // Clearing completes later on the main looper, so the file still exists while the progress
        // dialog shows.
        assertTrue(cached[0].exists());
        // Running two seconds of main-looper time lets the delayed completion toast, close the
        // progress dialog and delete the files.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        for (File file : cached) assertFalse(file.getPath(), file.exists());
        settings.btnClear.performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        // After the first dialog is cancelled, a clear on another screen must show a new progress
        // dialog of its own instead of reusing the cancelled one.
        cancelled.onBackPressed(); // the user backs out; another screen then shows progress
        SettingActivity other = start(SettingActivity.class);
        other.btnClear.performClick();
        assertNotSame(cancelled, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Deleting the user only shows a toast.
        settings.btnDeleteUser.performClick();
        assertEquals("注销用户", ShadowToast.getTextOfLatestToast());

        // Each pair is the settings row text and the bundled asset its screen loads.
        String[][] pages = {{"用户协议", "rules.html"}, {"隐私政策", "privacy.html"}};
        for (String[] page : pages) {
            click(settings.findViewById(android.R.id.content), page[0]);
            UserAgreementActivity agreement = startNext(settings, UserAgreementActivity.class);
            assertEquals(page[0], agreement.titleBar.getCenterTextView().getText().toString());
            // The WebView is searched for inside webContent because it is nested inside that
            // container.
            WebView web = (WebView) find(agreement.webContent, v -> v instanceof WebView);
            assertEquals("file:///android_asset/" + page[1], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void logoutShowsOnlyWhenLoggedInAndClearsTheSessionOnConfirm() {
        logIn(PHONE, PASSWORD);
        SettingActivity settings = start(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.btnLogout.getVisibility());
        settings.btnLogout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出登录?", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog and keeps the session.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(loggedIn());
        settings.btnLogout.performClick();
        // Confirming clears the session and finishes the settings screen.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(loggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndTheYear() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("当前版本：1.0.0", about.tvVersion.getText().toString());
        assertEquals("copyright @ " + Year.now(), about.tvCopyright.getText().toString());
        about.btnUpdate.performClick();
        // The update button starts no activity.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    /** Opens a page of the home screen through its bottom bar. */
    static Fragment page(HomeActivity home, int index) {
        ((ViewGroup) home.mBottomNavigationView.getChildAt(0)).getChildAt(index).performClick();
        // The bottom navigation's first child holds one view for each menu item; idling runs the
        // fragment switch before the fragment is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return home.fragments.get(index);
    }

    static View find(View view, Predicate<View> match) {
        // Depth-first, pre-order: the root itself can match, the first match wins, and null means
        // no view in the tree matches.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts an activity with these extras, as the intent another screen built. */
    static <T extends Activity> T launch(Class<T> type, Bundle extras) {
        // The intent targets the class explicitly; idling after setup lets the work the screen
        // posted during creation run before it is returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling after the click runs the dialog's callback and anything it posts before the test
        // checks the result.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String right(View row) {
        List<String> all = texts(row);
        // A row with no texts throws IndexOutOfBoundsException here.
        return all.get(all.size() - 1);
    }

    /** A call to the server as the logged-in user, from outside the app. */
    private String api(String method, String path, String json) throws IOException {
        // Goes straight to the server's local port, outside the app's HTTP client, with the
        // session token sent as-is in the Authorization header.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", UserSession.getToken());
        if (json != null) {
            // doOutput must be set before the body stream is opened; without a body the request is
            // sent when the response is read.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException here on an error status, so a failed call fails the
        // test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private byte[] download(String fileId) throws IOException {
        // Fetches the stored bytes of a file id through the server's open endpoint, without
        // authorization.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/file/sys/accessory/open?id=" + fileId).openStream()) {
            return in.readAllBytes();
        }
    }
}
