package cn.jpush.android.api;

/** Stand-in for the push SDK's command result. */
public class CmdMessage {
    public final int cmd;
    public final int errorCode;
    public final String msg;

    public CmdMessage(int cmd, int errorCode, String msg) {
        this.cmd = cmd;
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
