// Stand-in for the JZSDK host SDK's permission helper: it asks the Activity for the permissions, and
// the answer comes back to the game's onRequestPermissionsResult.
package com.ixnofen.sdk.utils;

import android.app.Activity;

public class PermissionsHelper {
    public static void requestSelfPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
