package cn.jpush.android.api;

/** Stand-in for the push SDK's notification message. */
public class NotificationMessage {
}
