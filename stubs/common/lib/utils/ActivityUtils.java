package common.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the utility library's activity helper. It tracks live activities through an
 * {@link Application.ActivityLifecycleCallbacks} registered on the running application (from
 * {@code Utils.getApp()}) by the first call of any method here, again whenever the application changes:
 * created/resumed activities move to the top, started ones are added if missed, destroyed ones
 * leave. Activities that already existed when the callbacks were registered are taken once from
 * the platform's activity thread (resumed ones on top). {@link #getTopActivity()} is the topmost activity that
 * is not finishing. Activities are started from the top activity, or from the application with
 * {@code FLAG_ACTIVITY_NEW_TASK} when there is none.
 */
public final class ActivityUtils {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final Tracker TRACKER = new Tracker();
    private static Application trackedApp;

    private ActivityUtils() {
    }

    /** The activity behind {@code context}, or null when it wraps none. */
    public static Activity getActivityByContext(Context context) {
        track();
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /** The top (last resumed or created) live activity, or null when none is tracked. */
    public static Activity getTopActivity() {
        track();
        synchronized (ACTIVITIES) {
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity activity = ACTIVITIES.get(i);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /** Starts {@code cls} with the given enter/exit animations. */
    @SuppressWarnings("deprecation")
    public static void startActivity(Class<?> cls, int enterAnim, int exitAnim) {
        Context from = start(null, cls);
        if (from instanceof Activity) {
            ((Activity) from).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /** Starts {@code cls} from {@code activity} for a result. */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        track();
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** Starts {@code cls}. */
    public static void startActivity(Class<?> cls) {
        start(null, cls);
    }

    /** Starts {@code cls} with {@code extras} (may be null). */
    public static void startActivity(Bundle extras, Class<?> cls) {
        start(extras, cls);
    }

    /** Finishes {@code activity} with its default animation. */
    public static void finishActivity(Activity activity) {
        finishActivity(activity, true);
    }

    /** Finishes {@code activity}; without animation when {@code animate} is false. */
    @SuppressWarnings("deprecation")
    public static void finishActivity(Activity activity, boolean animate) {
        track();
        activity.finish();
        if (!animate) {
            activity.overridePendingTransition(0, 0);
        }
    }

    private static Context start(Bundle extras, Class<?> cls) {
        Activity top = getTopActivity();
        Context from = top != null ? top : Utils.getApp();
        Intent intent = new Intent(from, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return from;
    }

    private static void track() {
        Application app = Utils.getApp();
        synchronized (ACTIVITIES) {
            if (app == trackedApp) {
                return;
            }
            if (trackedApp != null) {
                trackedApp.unregisterActivityLifecycleCallbacks(TRACKER);
            }
            ACTIVITIES.clear();
            trackedApp = app;
            app.registerActivityLifecycleCallbacks(TRACKER);
            addExisting();
        }
    }

    /** Adds the activities the platform already runs: paused ones first, resumed ones on top. */
    private static void addExisting() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field recordsField = threadClass.getDeclaredField("mActivities");
            recordsField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) recordsField.get(thread);
            if (records == null) {
                return;
            }
            List<Activity> resumed = new ArrayList<>();
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null) {
                    continue;
                }
                if (pausedField.getBoolean(record)) {
                    ACTIVITIES.add(activity);
                } else {
                    resumed.add(activity);
                }
            }
            ACTIVITIES.addAll(resumed);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Nothing to add: only activities created from now on are tracked.
        }
    }

    /** Keeps {@link #ACTIVITIES} in stack order (top last). */
    private static final class Tracker implements Application.ActivityLifecycleCallbacks {

        private static void moveToTop(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            moveToTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (ACTIVITIES) {
                if (!ACTIVITIES.contains(activity)) {
                    ACTIVITIES.add(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    }
}
