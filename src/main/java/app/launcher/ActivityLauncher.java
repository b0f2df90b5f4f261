package app.launcher;

import android.os.Bundle;

import com.toptechs.libaction.action.Action;

import common.lib.utils.ActivityUtils;

/**
 * Implements Action; call() forwards the bundle and target class unchanged.
 */
public class ActivityLauncher implements Action {
    public Bundle bundle;
    public Class targetClass;

    public ActivityLauncher(Bundle bundle, Class targetClass) {
        this.bundle = bundle;
        this.targetClass = targetClass;
    }

    /**
     * Leaves bundle null, so call() passes a null bundle along with the target class.
     */
    public ActivityLauncher(Class targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public void call() {
        // starts the target activity with the optional bundle
        ActivityUtils.startActivity(bundle, targetClass);
    }
}
