// Stand-in for the JZSDK host SDK's answer to the JZ server's init.
package com.ixnofen.sdk.notifier;

public interface JzInitNotifier {
    void onSuccess(String objectJson);

    void onFailed();
}
