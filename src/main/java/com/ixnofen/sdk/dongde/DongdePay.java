/*
 * Adapts the framework's payment interface to the channel by handing each PayParams, together with
 * the Activity captured at construction, to the shared DongdeSDK singleton.
 */
package com.ixnofen.sdk.dongde;

import android.app.Activity;

import com.ixnofen.sdk.IPay;
import com.ixnofen.sdk.PayParams;

public class DongdePay implements IPay {
    private Activity mActivity;

    public DongdePay(Activity context) {
        this.mActivity = context;
    }

    @Override
    public void pay(PayParams data) {
        DongdeSDK.getInstance().pay(mActivity, data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public String getOrderExtension() {
        return null;
    }
}
