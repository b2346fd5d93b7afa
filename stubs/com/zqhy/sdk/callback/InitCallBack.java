// Stand-in for the channel SDK's answer to init.
package com.zqhy.sdk.callback;

public interface InitCallBack {
    void onInitSuccess();

    void onInitWarning(String warningMsg);

    void onInitFailure(String message);
}
