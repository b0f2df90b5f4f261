package cn.jpush.android.api;

/** Stand-in for the push SDK's custom (in-app) message. */
public class CustomMessage {
}
