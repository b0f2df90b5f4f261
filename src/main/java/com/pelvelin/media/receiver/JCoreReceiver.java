/*
 * Registers as a plain BroadcastReceiver whose onReceive does nothing with any intent it gets.
 */
package com.pelvelin.media.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JCoreReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
