/*
 * Logs a message when the system reports that a package was added or replaced, with the same text
 * for both; a removal broadcast is received but produces no output.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;

public class MyInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {


            // An intent carries a single action, so at most one of these independent checks
            // matches per broadcast.
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                Logs.e("MyInstallReceiver:覆盖安装");
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
                Logs.e("MyInstallReceiver:覆盖安装");
            }
            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {

            }

    }
}
