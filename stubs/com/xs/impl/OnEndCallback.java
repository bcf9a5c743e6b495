// Stand-in for the SingSound speech evaluation SDK (not served): a session that ended without an evaluation.
package com.xs.impl;

public interface OnEndCallback {

    void onEnd(int code, String message);
}
