// Stand-in for the OpenInstall SDK (not served): receives the data of the link that opened the app.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
