// Stand-in for the channel SDK's floating window: it logs what it is asked to do.
package com.zqhy.sdk.ui;

import android.app.Activity;
import android.util.Log;

public class FloatWindowManager {
    private static final String TAG = "FloatWindowManager";
    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance(Activity context) {
        return instance;
    }

    public void showFloat() {
        Log.i(TAG, "showFloat");
    }

    public void hideFloat() {
        Log.i(TAG, "hideFloat");
    }

    public void destroyFloat() {
        Log.i(TAG, "destroyFloat");
    }
}
