// Stand-in for the QQ SDK (not served): the outcome of a QQ sign-in, profile or share request.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
