// Stand-in for the JZSDK host SDK's entry point: it keeps the game's Activity, SDKParams and listener,
// forwards the game's lifecycle to the activity callback and hands every result to the listener.
package com.ixnofen.sdk;

import android.app.Activity;

import com.ixnofen.sdk.user.UserInfo;

public class JZSDK {
    public interface Listener {
        void onResult(String result, Object... values);
    }

    private static final JZSDK instance = new JZSDK();
    private Activity context;
    private SDKParams sdkParams;
    private Listener listener;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public static JZSDK getInstance() {
        return instance;
    }

    public void init(Activity context, SDKParams sdkParams, Listener listener) {
        this.context = context;
        this.sdkParams = sdkParams;
        this.listener = listener;
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void onCreate() {
        activityCallback.onCreate();
    }

    public void onResume() {
        activityCallback.onResume();
    }

    public void onPause() {
        activityCallback.onPause();
    }

    public void onStop() {
        activityCallback.onStop();
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onInitSuccess() {
        listener.onResult("onInitSuccess");
    }

    public void onInitFailed(String msg, String detail) {
        listener.onResult("onInitFailed", msg, detail);
    }

    public void onLoginSuccess(UserInfo userInfo) {
        listener.onResult("onLoginSuccess", userInfo);
    }

    public void onLoginFailed(String msg, String detail) {
        listener.onResult("onLoginFailed", msg, detail);
    }

    public void onLoginCancel() {
        listener.onResult("onLoginCancel");
    }

    public void onLogoutSuccess() {
        listener.onResult("onLogoutSuccess");
    }

    public void onPaySuccess(String sdkOrderID, String orderID, String extension) {
        listener.onResult("onPaySuccess", sdkOrderID, orderID, extension);
    }

    public void onPayFailed(String orderID, String msg, String detail) {
        listener.onResult("onPayFailed", orderID, msg, detail);
    }

    public void onExitSuccess() {
        listener.onResult("onExitSuccess");
    }
}
