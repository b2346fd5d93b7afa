// Stand-in for the JZSDK host SDK's answer to a login check on the JZ server.
package com.ixnofen.sdk.notifier;

import com.ixnofen.sdk.user.UserInfo;

public interface AuthLoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(int code, Throwable t);
}
