// Stand-in for the channel SDK's call when an account must sign in again.
package com.zqhy.sdk.callback;

public interface ReLoginCallBack {
    void onReLogin();
}
