/*
 * Receives JPush callbacks for connection, registration, messages and notifications, and forwards
 * the results of alias, tag, tag-check and mobile-number operations to the PushHelper singleton.
 * Each forwarding method gives the JPushMessage to PushHelper first and then calls the superclass,
 * so the app's handling runs before the library's default. The remaining callbacks have empty
 * bodies or only call super.
 */
package com.pelvelin.media.receiver;

import android.content.Context;
import android.content.Intent;

import app.util.PushHelper;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * <p> 消息接收广播 </p>
 *
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * 连接状态回调
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {

    }

    /**
     * registration id 被改变了
     */
    @Override
    public void onRegister(Context context, String registrationID) {

    }

    /**
     * 接口调用结果回调
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {

    }

    /**
     * 自定义消息回调
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

    }

    /**
     * 通知打开回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notifyMessage) {

    }

    /**
     * 别名设置回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Alias results go to onAliasResult, separate from the tag handlers below, so PushHelper
        // can tell operation kinds apart.
        PushHelper.getInstance().onAliasResult(context,jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushHelper.getInstance().onTagResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * 查询某个 tag 与当前用户的绑定状态的回调
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag-binding checks use onCheckTagResult rather than onTagResult, keeping query results
        // apart from tag changes.
        PushHelper.getInstance().onCheckTagResult(context,jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * Clicks on notification action buttons are received here and not passed to super.
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
    }


    /**
     * Arrival and dismissal of notifications are likewise received without calling super.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Only delegates, leaving the library's default handling of the settings check unchanged.
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushHelper.getInstance().onMobileNumberResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
