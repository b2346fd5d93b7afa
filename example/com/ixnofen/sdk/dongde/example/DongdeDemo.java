/*
 * Runs the game Activity under Robolectric through one whole session: it starts with app keys,
 * grants the permission prompt, logs in, uploads a role, sends two pay requests, exits and then
 * tears the Activity down. The static start helper is also imported by DongdeTest to get a resumed
 * GameActivity. Results that JZSDK hands to the game's listener are logged under the tag Game, and
 * setting ShadowLog.stream copies them to standard output.
 */
package com.ixnofen.sdk.dongde.example;

import android.content.Intent;

import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DongdeDemo {
    /** Starts the game with the given app keys, up to resumed. */
    public static ActivityController<GameActivity> start(String appId, String appKey) {
        // GameActivity.onCreate reads these two extras back into SDKParams, so a null argument
        // arrives there as a null value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("appId", appId).putExtra("appKey", appKey);
        // setup() takes the Activity through create, start and resume, so the returned controller
        // holds an Activity that has already asked for its permissions.
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> game = start("10086", "demo-app-key");
        GameActivity activity = game.get();
        // This is the last requestPermissions call made while the Activity started.
        PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        // All granted: PERMISSION_GRANTED is 0.
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
                new int[prompt.requestedPermissions.length]);
        activity.user.login();
        activity.user.uploadRoleInfo(new RoleInfo("12", "Server 12", "role-7", "Mira"));
        activity.pay.pay(new PayParams("order-1", "60 gems", 6, "cp-ext-1"));
        // A zero price takes the failure path, and DongdeTest expects onPayFailed for such an
        // order.
        activity.pay.pay(new PayParams("order-2", "free gift", 0, "cp-ext-2"));
        activity.user.exit();
        // The Activity is already resumed, so these three steps finish its lifecycle, and each is
        // forwarded to JZSDK.
        game.pause().stop().destroy();
    }
}
