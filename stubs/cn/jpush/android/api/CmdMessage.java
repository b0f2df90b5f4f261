package cn.jpush.android.api;

/** Stand-in for the push SDK's command result. */
public class CmdMessage {
}
