// Stand-in for the Tencent QQ SDK (com.tencent.tauth): grants no sign-in.
package com.tencent.tauth;

/** Result of a QQ request: sign-in or share. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
