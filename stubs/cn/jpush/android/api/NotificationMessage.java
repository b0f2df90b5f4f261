package cn.jpush.android.api;

/** Stand-in for the push SDK's notification message. */
public class NotificationMessage {
    public final String msgId;
    public final int notificationId;
    public final String notificationTitle;
    public final String notificationContent;
    public final String notificationExtras;

    public NotificationMessage(String msgId, int notificationId, String notificationTitle,
            String notificationContent, String notificationExtras) {
        this.msgId = msgId;
        this.notificationId = notificationId;
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.notificationExtras = notificationExtras;
    }
}
