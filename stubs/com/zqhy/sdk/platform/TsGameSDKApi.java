// Stand-in for the channel's sign-in and billing SDK: init checks the app keys, login makes a new
// account, and pay never answers paid.
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.PayParams;

import java.util.Random;
import java.util.UUID;

public class TsGameSDKApi {
    private static final String TAG = "TsGameSDKApi";
    private static TsGameSDKApi instance = new TsGameSDKApi();
    private boolean initialized;
    protected ReLoginCallBack reLoginCallBack;

    public static TsGameSDKApi getInstance() {
        return instance;
    }

    public void init(Activity context, String appId, String appKey, InitCallBack callBack) {
        initialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        Log.i(TAG, "init " + initialized);
        if (initialized) {
            callBack.onInitSuccess();
        } else {
            callBack.onInitFailure("no appId or appKey");
        }
    }

    public boolean checkInit() {
        return initialized;
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    public void login(Activity context, LoginCallBack callBack) {
        if (!initialized) {
            callBack.onLoginFailure("sdk not initialized");
            return;
        }
        String uid = String.valueOf(new Random().nextInt(1000000));
        Log.i(TAG, "login uid=" + uid);
        callBack.onLoginSuccess(uid, "player" + uid, UUID.randomUUID().toString());
    }

    public void pay(Activity context, PayParams payParams, PayCallBack callBack) {
        Log.i(TAG, "pay " + payParams.out_trade_no + " amount=" + payParams.amount + " role=" + payParams.role_id
                + " " + payParams.role_name + " server=" + payParams.serverid + " " + payParams.servername);
        if (TextUtils.isEmpty(payParams.username) || TextUtils.isEmpty(payParams.token) || payParams.amount <= 0) {
            callBack.onPayFailure("no user, token or amount");
        } else {
            callBack.onPayCancel();
        }
    }

    public void exit(Activity context, int orientation, ExitCallBack callBack, Object extra) {
        Log.i(TAG, "exit orientation=" + orientation);
        callBack.onExit();
    }

    public void onStatResume(Activity context) {
        Log.i(TAG, "onStatResume");
    }

    public void onStatPause(Activity context) {
        Log.i(TAG, "onStatPause");
    }
}
