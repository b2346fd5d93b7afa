/*
 * Adapts the framework's user interface to the channel, forwarding each user call to the DongdeSDK
 * singleton with the Activity captured at construction. Creating it starts the channel setup
 * through initSDK, so it has to exist before login and the other calls, and isSupportMethod
 * answers from a fixed list of six method names.
 */
package com.ixnofen.sdk.dongde;

import android.app.Activity;

import com.ixnofen.sdk.JZUserAdapter;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.utils.Arrays;

public class DongdeUser extends JZUserAdapter {
    /**
     * Names for which isSupportMethod returns true; each matches a method overridden here.
     */
    private String[] supportedMethods = {
            "login",
            "exit",
            "logout",
            "isVerified",
            "switchLogin",
            "uploadRoleInfo"
    };

    private Activity mActivity;

    public DongdeUser(Activity context){
        this.mActivity = context;
        DongdeSDK.getInstance().initSDK(context);
    }
    @Override
    public void login() {
        DongdeSDK.getInstance().login();
    }

    @Override
    public void logout() {
        DongdeSDK.getInstance().logout();
    }

    @Override
    public void exit() {
        DongdeSDK.getInstance().exit(mActivity);
    }

    @Override
    public void isVerified() {
        DongdeSDK.getInstance().isVerified(mActivity);
    }

    @Override
    public void switchLogin() {
        DongdeSDK.getInstance().switchLogin(mActivity);
    }

    @Override
    public void uploadRoleInfo(RoleInfo roleInfo) {
        DongdeSDK.getInstance().uploadRoleInfo(roleInfo);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(supportedMethods, methodName);
    }
}
