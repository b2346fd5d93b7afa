// Stand-in for the JZ server: it answers init, login checks and orders from their input, refusals
// included, and logs the reports that it gets.
package com.ixnofen.sdk.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.user.UserInfo;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class JZGameManager {
    private static final String TAG = "JZGameManager";
    private static final JZGameManager instance = new JZGameManager();

    public static JZGameManager getInstance() {
        return instance;
    }

    public void initService(JzInitNotifier notifier) {
        SDKParams sdkParams = JZSDK.getInstance().getSDKParams();
        if (TextUtils.isEmpty(sdkParams.getString("appId"))) {
            notifier.onFailed();
            return;
        }
        Log.i(TAG, "initService " + sdkParams);
        notifier.onSuccess(sdkParams.toString());
    }

    public void authIxnoFenService(Activity context, Map<String, String> params, AuthLoginNotifier notifier) {
        String uid = params.get("uid");
        String token = params.get("token");
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            notifier.onFailed(401, null);
            return;
        }
        Log.i(TAG, "authIxnoFenService uid=" + uid);
        notifier.onSuccess(new UserInfo(uid, token));
    }

    public void createOrderId(Activity context, PayParams params, CreateOrderIdNotifier notifier) {
        if (params.getPrice() <= 0) {
            notifier.onFailed(400, null);
            return;
        }
        String sdkOrderID = UUID.randomUUID().toString().replace("-", "");
        try {
            String json = new JSONObject()
                    .put("amount", String.format(Locale.US, "%.2f", params.getPrice()))
                    .put("product_name", params.getProductName())
                    .put("extendsinfo", params.getExtension())
                    .put("out_trade_no", sdkOrderID)
                    .toString();
            Log.i(TAG, "createOrderId " + sdkOrderID);
            notifier.onSuccess(new JZOrder(sdkOrderID, params.getOrderID(),
                    Base64.encodeToString(json.getBytes(), Base64.NO_WRAP)));
        } catch (JSONException e) {
            notifier.onFailed(500, e);
        }
    }

    public void reportPayState(String sdkOrderID, String state) {
        Log.i(TAG, "reportPayState " + sdkOrderID + " " + state);
    }

    public void reportExitGame() {
        Log.i(TAG, "reportExitGame");
    }
}
