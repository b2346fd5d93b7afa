/*
 * Hosts the plugin the way a game would. onCreate builds SDKParams from the Intent's appId and
 * appKey, passes them to the JZSDK singleton together with this Activity and a logging listener,
 * creates the user and pay plugins, and then calls JZSDK.onCreate. Each lifecycle and permission
 * callback calls super first and then the JZSDK method of the same name.
 */
package com.ixnofen.sdk.dongde.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.dongde.DongdePay;
import com.ixnofen.sdk.dongde.DongdeUser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The game: it sets up JZSDK and the plugin, logs every result and forwards its lifecycle. */
public class GameActivity extends Activity {
    /**
     * Public because DongdeDemo and DongdeTest call the plugin directly through these fields.
     */
    public DongdeUser user;
    public DongdePay pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        params.put("appId", getIntent().getStringExtra("appId"));
        params.put("appKey", getIntent().getStringExtra("appKey"));
        JZSDK.getInstance().init(this, new SDKParams(params),
                (result, values) -> Log.i("Game", result + " " + Arrays.toString(values)));
        user = new DongdeUser(this);
        pay = new DongdePay(this);
        // This runs last, after init and after both plugins exist.
        JZSDK.getInstance().onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JZSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        JZSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZSDK.getInstance().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission answer reaches JZSDK with the same request code and arrays the Activity
        // received.
        JZSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
