package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for the push SDK's message receiver. The push service is a host here, so a message
 * arrives as a broadcast (action {@code cn.jpush.android.intent.RECEIVE_MESSAGE}) whose extra
 * {@code "type"} names the callback: connected, register, command, message, notification_arrived,
 * notification_opened, notification_dismissed, multi_action, notification_settings, alias, tag,
 * check_tag, mobile_number. The other extras carry the message (see {@link #onReceive}).
 * The callbacks do nothing by default.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Hands the message carried by the intent to its callback. Extras: connected {@code
     * "connected"} (boolean); register {@code "registration_id"}; command {@code "cmd"}, {@code
     * "error_code"} (int), {@code "msg"}; message {@code "message_id"}, {@code "title"}, {@code
     * "message"}, {@code "extra"}; notification_* {@code "message_id"}, {@code "notification_id"}
     * (int), {@code "title"}, {@code "content"}, {@code "extra"}; notification_settings {@code
     * "is_on"} (boolean), {@code "source"} (int); alias/tag/check_tag/mobile_number {@code
     * "sequence"}, {@code "error_code"} (int), {@code "alias"}, {@code "tags"} (String[]), {@code
     * "check_tag"}, {@code "check_tag_result"} (boolean), {@code "mobile_number"}.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if (type == null) {
            return;
        }
        switch (type) {
            case "connected":
                onConnected(context, intent.getBooleanExtra("connected", false));
                break;
            case "register":
                onRegister(context, intent.getStringExtra("registration_id"));
                break;
            case "command":
                onCommandResult(context, new CmdMessage(intent.getIntExtra("cmd", 0),
                        intent.getIntExtra("error_code", 0), intent.getStringExtra("msg")));
                break;
            case "message":
                onMessage(context, new CustomMessage(intent.getStringExtra("message_id"),
                        intent.getStringExtra("title"), intent.getStringExtra("message"),
                        intent.getStringExtra("extra")));
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "notification_settings":
                onNotificationSettingsCheck(context, intent.getBooleanExtra("is_on", false),
                        intent.getIntExtra("source", 0));
                break;
            case "alias":
                onAliasOperatorResult(context, result(intent));
                break;
            case "tag":
                onTagOperatorResult(context, result(intent));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, result(intent));
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, result(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        return new NotificationMessage(intent.getStringExtra("message_id"),
                intent.getIntExtra("notification_id", 0), intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("extra"));
    }

    private static JPushMessage result(Intent intent) {
        String[] tags = intent.getStringArrayExtra("tags");
        Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        return new JPushMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("error_code", 0),
                intent.getStringExtra("alias"), tagSet, intent.getStringExtra("check_tag"),
                intent.getBooleanExtra("check_tag_result", false), intent.getStringExtra("mobile_number"));
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
