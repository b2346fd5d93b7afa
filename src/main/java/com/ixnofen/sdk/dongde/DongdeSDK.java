/*
 * Bridges the framework's JZSDK and JZGameManager to the channel's TsGameSDKApi through one
 * process-wide instance that also receives Activity lifecycle callbacks. Startup runs in order:
 * initSDK registers this object as the activity callback and requests permissions, onCreate starts
 * the framework service, and either that success or a permission result while the channel is still
 * uninitialised triggers initChannelSDK. Login keeps the channel username and token, then
 * exchanges them with the framework server for a UserInfo. Payment creates a framework order,
 * decodes its extension, combines it with the stored credentials and the role saved by
 * uploadRoleInfo, and reports the channel outcome to both JZSDK and the server.
 */
package com.ixnofen.sdk.dongde;

import android.Manifest;
import android.app.Activity;
import android.util.Base64;
import android.util.Log;

import com.ixnofen.sdk.ActivityCallbackAdapter;
import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.SDKParams;
import com.ixnofen.sdk.notifier.AuthLoginNotifier;
import com.ixnofen.sdk.notifier.CreateOrderIdNotifier;
import com.ixnofen.sdk.notifier.JzInitNotifier;
import com.ixnofen.sdk.order.JZOrder;
import com.ixnofen.sdk.plugin.JZGameManager;
import com.ixnofen.sdk.user.UserInfo;
import com.ixnofen.sdk.utils.PermissionsHelper;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.TsGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DongdeSDK extends ActivityCallbackAdapter {
    private static final String TAG = DongdeSDK.class.getSimpleName();

    /**
     * Request code shared by the permission request in initSDK and the check in
     * onRequestPermissionsResult; results carrying any other code are ignored.
     */
    private static int REQUEST_CODE = 1003;
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile DongdeSDK instance;
    /**
     * Channel username and token from the last successful login; they stay null until a login
     * succeeds, and pay sends both to the channel with each order.
     */
    private String userName;
    private String token;
    /**
     * Registered with the channel only after a successful init; when the channel asks for a new
     * login, the framework is simply told the player logged out.
     */
    private ReLoginCallBack reLoginCallBack = new ReLoginCallBack() {
        @Override
        public void onReLogin() {
            JZSDK.getInstance().onLogoutSuccess();
        }
    };
    /**
     * Set by uploadRoleInfo and read by pay for the server ID, role ID, role name and server name.
     */
    private RoleInfo roleInfo;

    @Override
    public void onCreate() {
        // The channel is initialised only after the framework service init succeeds; on failure
        // the game gets an init failure and the channel is not initialised from this path.
        JZGameManager.getInstance().initService(new JzInitNotifier() {
            @Override
            public void onSuccess(String objectJson) {
                initChannelSDK();
            }

            @Override
            public void onFailed() {
                JZSDK.getInstance().onInitFailed("初始化失败", "");
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume shows the channel floating window and forwards the resume statistic; onStop
        // hides the window and onDestroy destroys it, all on the JZSDK context.
        FloatWindowManager.getInstance(JZSDK.getInstance().getContext()).showFloat();
        TsGameSDKApi.getInstance().onStatResume(JZSDK.getInstance().getContext());
    }

    @Override
    public void onStop() {
        FloatWindowManager.getInstance(JZSDK.getInstance().getContext()).hideFloat();
    }

    @Override
    public void onPause() {
        // Turns off the transition animation when the activity pauses, then forwards the pause
        // statistic.
        JZSDK.getInstance().getContext().overridePendingTransition(0, 0);
        TsGameSDKApi.getInstance().onStatPause(JZSDK.getInstance().getContext());
    }

    @Override
    public void onDestroy() {
        FloatWindowManager.getInstance(JZSDK.getInstance().getContext()).destroyFloat();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant results are not checked: any result for this request retries init, but only
        // while the channel reports it is not yet initialised.
        if (requestCode == REQUEST_CODE) {
            if (!TsGameSDKApi.getInstance().checkInit()) {
                initChannelSDK();
            }
        }
    }

    public static DongdeSDK getInstance() {
        // Double-checked locking: the unsynchronised check keeps later calls cheap, and the second
        // check inside the lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (DongdeSDK.class) {
                if (instance == null) {
                    instance = new DongdeSDK();
                }
            }
        }
        return instance;
    }

    public void initSDK(Activity context) {
        // Must run before the permission request so that its result, and the lifecycle calls,
        // reach this object; the Activity argument is unused and the JZSDK context is used
        // instead.
        JZSDK.getInstance().setActivityCallback(this);
        //动态获取权限，渠道SDK初始化在权限结果回调中进行
        String[] permission = {
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionsHelper.requestSelfPermissions(JZSDK.getInstance().getContext(), permission, REQUEST_CODE);
    }

    /**
     * Reads appId and appKey from the framework's SDK parameters and hands them to the channel
     * init.
     */
    private void initChannelSDK() {
        SDKParams sdkParams = JZSDK.getInstance().getSDKParams();
        String appId = sdkParams.getString("appId");
        String appKey = sdkParams.getString("appKey");
        //初始化SDK
        TsGameSDKApi.getInstance().init(JZSDK.getInstance().getContext(), appId, appKey, new InitCallBack() {
            @Override
            public void onInitSuccess() {
                Log.i(TAG, "init Success");
                //登录过程中账号异常要重新登录回调方法
                TsGameSDKApi.getInstance().registerReLoginCallBack(reLoginCallBack);
                JZSDK.getInstance().onInitSuccess();
            }

            @Override
            public void onInitWarning(String warningMsg) {
                // A warning is only logged; the game is told neither success nor failure here.
                Log.i(TAG, "warning msg:" + warningMsg);
            }

            @Override
            public void onInitFailure(String message) {
                Log.e(TAG, "init failure");
                JZSDK.getInstance().onInitFailed("sdk init fail", "");
            }
        });
    }

    public void login() {
        TsGameSDKApi.getInstance().login(JZSDK.getInstance().getContext(), new LoginCallBack() {
            @Override
            public void onLoginSuccess(String uid, String username, String token) {
                Log.i(TAG, "onLoginSuccess");
                // Kept for pay, which sends this username and token to the channel with each
                // order.
                userName = username;
                DongdeSDK.this.token = token;
                // The framework server receives the channel username under the key uid, together
                // with the token.
                Map<String, String> map = new HashMap<>();
                map.put("uid", username);
                map.put("token", token);
                loginService(JZSDK.getInstance().getContext(), map);
            }

            @Override
            public void onLoginFailure(String message) {
                Log.i(TAG, "onLoginFailure message:" + message);
                JZSDK.getInstance().onLoginFailed("登录失败:" + message, "");
            }

            @Override
            public void onLoginCancel() {
                Log.i(TAG, "onLoginCancel");
                JZSDK.getInstance().onLoginCancel();
            }
        });
    }

    public void switchLogin(Activity context) {
        // Switching account only reports a logout to the framework; the channel itself is not
        // called, and the game is expected to start a new login.
        JZSDK.getInstance().onLogoutSuccess();
    }

    public void logout() {
        // Like switchLogin, only reports a logout to the framework without calling the channel.
        JZSDK.getInstance().onLogoutSuccess();
    }

    private void loginService(Activity context, Map<String, String> channelParms) {
        // A success carrying a null UserInfo reports nothing, so the game then receives neither a
        // login success nor a failure.
        JZGameManager.getInstance().authIxnoFenService(context, channelParms, new AuthLoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    JZSDK.getInstance().onLoginSuccess(userInfo);
                }
            }

            @Override
            public void onFailed(int code, Throwable t) {
                JZSDK.getInstance().onLoginFailed("登录失败", "服务器返回异常");
            }
        });
    }

    /**
     * Failures before the channel is called are reported with the game's own order ID from params;
     * once the channel answers, results use the framework order's IDs instead.
     */
    public void pay(Activity context, final PayParams params) {
        Log.i(TAG, "pay");
        JZGameManager.getInstance().createOrderId(context, params, new CreateOrderIdNotifier() {
            @Override
            public void onSuccess(final JZOrder jzOrder) {
                if (jzOrder == null) {
                    JZSDK.getInstance().onPayFailed(params.getOrderID(), "", "");
                    return;
                }

                if (jzOrder.getExtension() == null || "".equals(jzOrder.getExtension())) {
                    JZSDK.getInstance().onPayFailed(params.getOrderID(), "", "");
                    return;
                }

                // The extension is Base64 JSON that must hold amount, product_name, extendsinfo
                // and out_trade_no. A missing key throws JSONException, which ends the attempt
                // as a pay failure.
                final String json = new String(Base64.decode(jzOrder.getExtension(), Base64.DEFAULT));
                Log.i(TAG, "json=" + json);
                Log.i(TAG, "role:" + roleInfo.toString());
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String amount = jsonObject.getString("amount");
                    String product_name = jsonObject.getString("product_name");
                    String extendsinfo = jsonObject.getString("extendsinfo");
                    String out_trade_no = jsonObject.getString("out_trade_no");


                    // Fully qualified because the channel's PayParams has the same simple name as
                    // the imported framework PayParams.
                    final com.zqhy.sdk.model.PayParams payParams = new com.zqhy.sdk.model.PayParams();
                    payParams.extendsinfo = extendsinfo;//拓展参数
                    payParams.username = userName;//用户ID
                    payParams.token = token;//token
                    // The server ID must parse as an int, e.g. "12" becomes 12. A
                    // NumberFormatException ends the attempt as a pay failure.
                    payParams.serverid = Integer.parseInt(roleInfo.getServerID());      // 角色区服ID
                    // For example "6.50" becomes 6.5; a non-numeric amount throws
                    // NumberFormatException and is caught below as a pay failure.
                    payParams.amount = Float.parseFloat(amount);//充值金额 支持两位小数
                    payParams.role_id = roleInfo.getGameRoleID();//角色ID
                    payParams.role_name = roleInfo.getGameRoleName();//角色名
                    payParams.product_name = product_name;//商品名称
                    payParams.servername = roleInfo.getServerName();//角色所在服务器名
                    payParams.out_trade_no = out_trade_no;//商户订单号
                    // Every channel outcome is reported twice: to the game through JZSDK and to
                    // the framework server through reportPayState with the sdk order ID.
                    TsGameSDKApi.getInstance().pay(JZSDK.getInstance().getContext(), payParams, new PayCallBack() {
                        @Override
                        public void onPaySuccess(String message) {
                            Log.i(TAG, "onPaySuccess message:" + message);
                            // Success returns the sdk and cp order IDs plus the game's own
                            // extension from params, then reports state "2" to the server.
                            JZSDK.getInstance().onPaySuccess(jzOrder.getSdk_orderid(), jzOrder.getCp_orderid(), params.getExtension());
                            JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "2");
                        }

                        @Override
                        public void onPayFailure(String message) {
                            Log.i(TAG, "onPayFailure message:" + message);
                            JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(), "支付异常", "");
                            //通知 1 已经通知服务器支付失败
                            JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
                        }

                        @Override
                        public void onPayCancel() {
                            Log.i(TAG, "onPayCancel");
                            // Cancellation is reported to the game and the server the same way as
                            // a failure, only with a different message.
                            JZSDK.getInstance().onPayFailed(jzOrder.getCp_orderid(), "支付失败", "");
                            //通知 1 已经通知服务器支付失败
                            JZGameManager.getInstance().reportPayState(jzOrder.getSdk_orderid(), "1");
                        }
                    });
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    JZSDK.getInstance().onPayFailed(params.getOrderID(), "支付失败", "");
                }
            }

            @Override
            public void onFailed(int code, Throwable t) {
                // Order creation failed, so the channel is never called and no state is reported
                // to the server.
                JZSDK.getInstance().onPayFailed(params.getOrderID(), "支付失败", "创建订单失败");
            }
        });

    }

    public void uploadRoleInfo(RoleInfo roleInfo) {
        // Only stores the role; nothing is sent to the channel, and pay uses whichever role was
        // stored last.
        this.roleInfo = roleInfo;
    }

    public void exit(Activity context) {
        // The current screen orientation is passed to the channel exit call.
        int orientation = JZSDK.getInstance().getContext().getResources().getConfiguration().orientation;

        TsGameSDKApi.getInstance().exit(JZSDK.getInstance().getContext(), orientation, new ExitCallBack() {
            @Override
            public void onExit() {
                Log.i(TAG, "onExit");
                // Only a confirmed exit reports to the server and tells the game to exit;
                // continuing or cancelling just logs.
                JZGameManager.getInstance().reportExitGame();
                //CP 调用退出游戏的方法
                JZSDK.getInstance().onExitSuccess();
            }

            @Override
            public void onContinueGame() {
                Log.i(TAG, "onContinueGame");
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel");
            }
        }, null);
    }

    public void isVerified(Activity context) {

    }
}
