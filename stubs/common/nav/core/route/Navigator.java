package common.nav.core.route;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.Utils;
import com.toptechs.libaction.action.Action;

import interceptor.Interceptor;

/**
 * Stand-in for the guarded-action library: one pending action (target) and the guards that must
 * pass before it runs. {@link #navigate()} runs the target when every guard's {@code check()}
 * passes and then clears it; otherwise it calls the first failing guard's {@code onFailed()} and
 * keeps the target pending, so a later {@code navigate()} (e.g. after login) resumes it. A pending
 * target belongs to the running application: it is dropped when the application has changed.
 */
public final class Navigator {

    private static final Navigator INSTANCE = new Navigator();

    private final List<Interceptor> guards = new ArrayList<>();
    private Action target;
    private Application targetApp;

    private Navigator() {
    }

    /** The one navigator. */
    public static Navigator getInstance() {
        return INSTANCE;
    }

    /** Sets the action to run and drops the guards of any earlier action. */
    public synchronized Navigator setTarget(Action action) {
        target = action;
        targetApp = Utils.getApp();
        guards.clear();
        return this;
    }

    /** Adds a guard of the current action. */
    public synchronized Navigator addGuard(Interceptor guard) {
        guards.add(guard);
        return this;
    }

    /** Runs the pending action if every guard passes; see the class comment. */
    public void navigate() {
        Action action;
        synchronized (this) {
            if (target == null) {
                return;
            }
            if (targetApp != Utils.getApp()) {
                target = null;
                guards.clear();
                return;
            }
            for (Interceptor guard : guards) {
                if (!guard.check()) {
                    guard.onFailed();
                    return;
                }
            }
            action = target;
            target = null;
            targetApp = null;
            guards.clear();
        }
        action.call();
    }
}
