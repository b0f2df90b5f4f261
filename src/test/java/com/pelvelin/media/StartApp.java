/*
 * Runs the app as one long JUnit test: the API server starts on the port of the configured base
 * url, and the home activity is built. Then, for 60 steps, the test advances the main looper by
 * 100 ms, builds and pushes every activity the app asked to start, and pops finished activities
 * while restarting the one beneath. The stack is the only shared state, and its top is what counts
 * as on screen. The server is stopped in finally even when a step throws.
 */
package com.pelvelin.media;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelvelin.media.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import server.ApiServer;

/**
 * The README's start command (not part of the test suite): starts the API server stand-in on the
 * port of the app's api_base_url setting, launches the launcher activity under Robolectric, plays
 * the system's part (starting the activities the app asks for, resuming the one below when the top
 * one finishes) and prints what the screen shows for a few seconds of app time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Bottom entry is the home activity; the pop loop never removes it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        ApiServer server = ApiServer.start(base.getPort());
        try {
            stack.push(Robolectric.buildActivity(HomeActivity.class).setup());
            Activity shown = null;
            // 60 steps of 100 ms give six seconds of app time; the real 50 ms sleep gives the
            // server's threads time to answer between steps.
            for (int step = 0; step < 60; step++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next;
                // The application shadow collects activity starts made by any activity, so screens
                // opened from pushed screens are caught too.
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    stack.push(Robolectric.buildActivity(classOf(next), next).setup());
                }
                // Popping stops at one entry, so a finishing home activity stays on the stack.
                while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    stack.peek().restart().resume();
                }
                // Printing only on every tenth step and only when the top changed gives at most
                // six prints.
                if (stack.peek().get() != shown && step % 10 == 9) {
                    shown = stack.peek().get();
                    print(shown);
                }
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the component name, so only explicit intents can be turned
        // into activities here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(Activity activity) {
        System.out.println("== on top: " + activity.getClass().getSimpleName());
        for (String text : AppTestBase.texts(activity.getWindow().getDecorView())) {
            // Newlines are flattened so each view's text stays on one output line.
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
