/*
 * Logs the results of push-service operations, each of which arrives as a JPushMessage. There is
 * one method per operation kind, reached through a lazily created singleton. Each method only
 * reads the message and writes one info line tagged "PushHelper", so nothing here changes state
 * after construction. All methods are synchronized on the single instance, so results that arrive
 * on different threads are logged one at a time.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the push service's operation results (alias, tag, tag check, mobile number) from the
 * push receiver and logs each one.
 */
public class PushHelper {

    private static final String TAG = "PushHelper";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PushHelper instance;

    private PushHelper() {
    }

    /**
     * Synchronized on the class, so two threads calling at the same moment cannot each create an
     * instance.
     */
    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public synchronized void onAliasResult(Context context, JPushMessage message) {
        // A null message logs a "none" line instead of being dereferenced. Otherwise the line
        // carries the sequence number, the error code and the alias exactly as the message reports
        // them.
        Log.i(TAG, message == null ? "alias result: none"
                : "alias result: sequence " + message.getSequence() + ", error " + message.getErrorCode()
                + ", alias " + message.getAlias());
    }

    public synchronized void onTagResult(Context context, JPushMessage message) {
        Log.i(TAG, message == null ? "tag result: none"
                : "tag result: sequence " + message.getSequence() + ", error " + message.getErrorCode()
                + ", tags " + message.getTags());
    }

    public synchronized void onCheckTagResult(Context context, JPushMessage message) {
        // Logs the tag that was checked together with the bound state the message reports for it.
        Log.i(TAG, message == null ? "check tag result: none"
                : "check tag result: sequence " + message.getSequence() + ", error " + message.getErrorCode()
                + ", tag " + message.getCheckTag() + " bound " + message.getTagCheckStateResult());
    }

    public synchronized void onMobileNumberResult(Context context, JPushMessage message) {
        // Same pattern as the other results, with the mobile number in place of the alias or tags.
        Log.i(TAG, message == null ? "mobile number result: none"
                : "mobile number result: sequence " + message.getSequence() + ", error " + message.getErrorCode()
                + ", number " + message.getMobileNumber());
    }
}
