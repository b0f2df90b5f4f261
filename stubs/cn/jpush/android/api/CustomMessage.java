package cn.jpush.android.api;

/** Stand-in for the push SDK's custom (in-app) message. */
public class CustomMessage {
    public final String messageId;
    public final String title;
    public final String message;
    public final String extra;

    public CustomMessage(String messageId, String title, String message, String extra) {
        this.messageId = messageId;
        this.title = title;
        this.message = message;
        this.extra = extra;
    }
}
