/*
 * Gives every Robolectric test in the package its own freshly started local ApiServer and a set of
 * helpers that drive the app the way a user would. startServer runs before each test and points
 * the static RetrofitFactory.baseUrl at that server's port, and stopServer clears it again
 * afterwards, so the URL belongs to one test at a time. Network replies arrive on other threads,
 * so helpers that start a request end with waitUntil, which takes turns idling the main looper and
 * polling a condition. The view helpers (find, click, drag, pull, texts) walk or touch the view
 * tree directly; of them, only click idles the looper.
 */
package com.pelvelin.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvelin.media.net.RetrofitFactory;
import com.pelvelin.media.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.UserSession;
import server.ApiServer;

/**
 * Runs each test against its own API server stand-in (a fresh copy of the seed data) on a free
 * port, with the app's Retrofit pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Credentials the seed data accepts: tests log in with them against a freshly started server.
     */
    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    /**
     * Replaced on every restartServer call; stopServer stops only the instance held here.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        restartServer();
    }

    /** A fresh server (the seed data again) on a new port, with the app pointed at it. */
    protected void restartServer() throws Exception {
        // Port 0 lets the server bind any free port; port() then reports the bound one, which goes
        // into the base URL.
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so a later test never reuses this test's address by accident.
        RetrofitFactory.baseUrl = null;
        server.stop();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // A ten-second wall-clock cap: past it the assertion in the loop fails the test instead of
        // letting it hang.
        long deadline = System.currentTimeMillis() + 10_000;
        // Idles once before the first check, so work already posted (a click's handler, say) runs
        // first and a condition that already holds returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                // The 10 ms pause gives network threads time to post their replies before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until a toast with this text shows. */
    protected static void waitForToast(String text) {
        // String.valueOf turns "no toast yet" (null) into the text "null", so equals never throws;
        // callers reset ShadowToast first when an older toast could carry the same text.
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, resume and making it visible; the idle
        // then runs whatever those callbacks posted.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next activity the app asked this one to start, checked to be of this type. */
    protected static Intent next(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the next activity the app asked for, as the system would. */
    protected static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Built from the very intent the app sent, so its extras reach onCreate as they would on a
        // device.
        T activity = Robolectric.buildActivity(type, next(from, type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Replaces the whole field text in one step, not key by key.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen, as a user does. */
    protected static LoginActivity logIn(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pwd, password);
        // Reset first, so the wait below can't be satisfied by a toast left over from an earlier
        // step.
        ShadowToast.reset();
        login.findViewById(R.id.login).performClick();
        // Success finishes the login screen and a refusal shows a toast; either ends the wait, so
        // callers check isFinishing or the toast to tell which happened.
        waitUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    protected static boolean loggedIn() {
        return UserSession.isLoggedIn();
    }

    /** The first text view under the view showing exactly this text, or null. */
    protected static View find(View view, String text) {
        // Depth-first in child order with an exact whole-text match, so the first matching view in
        // layout order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest parent that takes clicks. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger drag by (dx, dy) pixels from inside the view, on the side it moves away from, given
     * to the view's window as the touch screen would (the main looper is not run).
     */
    protected static void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centred on an axis with no movement, otherwise 5 px in from the edge opposite the
        // motion: a drag of -300 on x starts at width-5, leaving room to move left.
        float x = at[0] + (dx == 0 ? view.getWidth() / 2f : dx < 0 ? view.getWidth() - 5 : 5);
        float y = at[1] + (dy == 0 ? view.getHeight() / 2f : dy < 0 ? view.getHeight() - 5 : 5);
        // Scales the first MOVE to 20 px along the drag line whatever its length: for (0, -300)
        // slop is 20/300, so that move lands 20 px up, then the next jumps to the end.
        float slop = 20 / (float) Math.hypot(dx, dy);
        float[][] path = {{x, y}, {x + dx * slop, y + dy * slop}, {x + dx, y + dy}};
        // DOWN, MOVE, MOVE, UP; the path index is clamped to 2 below, so UP reuses the end point.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            float[] p = path[Math.min(i, 2)];
            // All events share one down time and step 10 ms apart, so they read as a single
            // gesture.
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, actions[i], p[0], p[1], 0);
            // Sent to the root view so normal hit testing picks the receiver, as the window would;
            // recycle hands the event back to the pool after dispatch.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Drags the list to its end (1 its bottom, -1 its top), then pulls it once more: load more or refresh. */
    protected static void pull(View list, int direction) {
        // Up to 20 drags of 300 px toward the end (direction 1 gives dy -300, a finger moving up),
        // stopping when the list can't scroll further; the drag after the loop is the extra pull
        // at the edge.
        for (int i = 0; i < 20 && list.canScrollVertically(direction); i++) drag(list, 0, -direction * 300);
        drag(list, 0, -direction * 300);
    }

    /** Puts n small photos in the gallery (the picker's folder) and grants camera and storage. */
    protected static List<String> putPhotos(int n) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so the app's permission checks pass without any
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // mkdirs in case the pictures folder doesn't exist yet.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(dir, "photo" + i + ".png");
            // Width 40+i and a colour offset of i make each file differ: photo2 is 42 by 30
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF336699 + i);
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect on the pixels.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so returning here skips its children
        // too; empty text views are left out below.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
