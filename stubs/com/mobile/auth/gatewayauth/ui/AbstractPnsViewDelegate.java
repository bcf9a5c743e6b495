// Stand-in for the Aliyun number auth SDK (not served): wires the app's own views on the sign-in page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    /**
     * Called with the app's layout once it is inflated on the sign-in page.
     */
    public abstract void onViewCreated(View view);
}
