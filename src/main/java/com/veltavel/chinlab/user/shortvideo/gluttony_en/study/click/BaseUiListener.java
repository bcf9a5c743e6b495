/*
 * Turns the three Tencent IUiListener callbacks into empty hooks, so a subclass overrides only
 * doComplete, error or cancel as it needs.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        // A response that is not a JSONObject throws ClassCastException here, before doComplete
        // runs.
        doComplete((JSONObject) response);
    }

    protected void doComplete(JSONObject values) {

    }

    @Override
    public void onError(UiError e) {
        error();
    }

    protected void error() {

    }

    @Override
    public void onCancel() {
        cancel();
    }

    protected void cancel() {

    }
}
