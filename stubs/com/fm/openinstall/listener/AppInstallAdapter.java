// Stand-in for the OpenInstall SDK (not served): receives the data of the link the app was installed from.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
