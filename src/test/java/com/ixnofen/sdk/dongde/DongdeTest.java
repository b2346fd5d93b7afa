/*
 * Checks the Dongde plugin end to end through GameActivity, with the channel's TsGameSDKApi
 * singleton swapped before each test for a scripted subclass. Results are read back from the
 * Robolectric log: the game's listener logs under Game, and the channel, JZGameManager and the
 * float window log under their own tags. Each test drives game.user or game.pay and compares
 * either the last logged line or all of them. The scripted channel answers login with a fixed user
 * or a cancel, keeps the last pay request, can answer it as paid, and can fire the registered
 * re-login callback.
 */
package com.ixnofen.sdk.dongde;

import android.Manifest;
import android.app.Activity;

import com.ixnofen.sdk.PayParams;
import com.ixnofen.sdk.RoleInfo;
import com.ixnofen.sdk.dongde.example.GameActivity;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.platform.TsGameSDKApi;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import static com.ixnofen.sdk.dongde.example.DongdeDemo.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DongdeTest {
    static class PlayedChannel extends TsGameSDKApi {
        /**
         * Both flags start false, so by default login succeeds and pay is left to the base class.
         */
        boolean cancelLogin, paid;
        com.zqhy.sdk.model.PayParams sent;

        @Override
        public void login(Activity context, LoginCallBack callBack) {
            // This login skips the base class's init check, so it succeeds even when no permission
            // answer was given.
            if (cancelLogin) callBack.onLoginCancel();
            else callBack.onLoginSuccess("1001", "player", "token-1");
        }

        @Override
        public void pay(Activity context, com.zqhy.sdk.model.PayParams payParams, PayCallBack callBack) {
            sent = payParams;
            // When the flag is false, the base pay answers failure or cancel, never success.
            if (paid) callBack.onPaySuccess("paid");
            else super.pay(context, payParams, callBack);
        }

        void reLogin() {
            // Calls whatever callback was last passed to registerReLoginCallBack.
            reLoginCallBack.onReLogin();
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so every test gets a fresh channel
     * with cleared flags.
     */
    private PlayedChannel channel = new PlayedChannel();

    @Before
    public void setUp() throws Exception {
        // This must run before any GameActivity starts, so that TsGameSDKApi.getInstance() already
        // returns this channel.
        install(channel);
        // Clears log lines from earlier tests, so logs() sees only this test's lines.
        ShadowLog.clear();
    }

    private static void install(TsGameSDKApi api) throws Exception {
        // The field is private and static with no setter, so reflection is used, with null as the
        // target.
        Field instance = TsGameSDKApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, api);
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String lastResult() {
        List<String> results = logs("Game");
        // Throws if nothing has been logged under Game yet.
        return results.get(results.size() - 1);
    }

    @Test
    public void initAsksForPermissionsAndInitsOnce() {
        GameActivity game = start("10086", "key").get();
        PermissionsRequest prompt = shadowOf(game).getLastRequestedPermission();
        assertEquals(1003, prompt.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                prompt.requestedPermissions);
        // new int[4] is four zeros, meaning all granted. Exactly one result, the init success, is
        // expected, so answering the prompt adds no second one.
        game.onRequestPermissionsResult(1003, prompt.requestedPermissions, new int[4]);
        assertEquals(Arrays.asList("onInitSuccess []"), logs("Game"));
        // A missing appKey and a missing appId are each expected to fail init, with different
        // messages and an empty detail.
        start("10086", null);
        assertEquals("onInitFailed [sdk init fail, ]", lastResult());
        start(null, "key");
        assertEquals("onInitFailed [初始化失败, ]", lastResult());
    }

    @Test
    public void loginAnswers() throws Exception {
        GameActivity game = start("10086", "key").get();
        game.user.login();
        // The expected uid is the channel's username, player, not its uid 1001.
        assertEquals("onLoginSuccess [UserInfo{uid=player, token=token-1}]", lastResult());
        channel.cancelLogin = true;
        game.user.login();
        assertEquals("onLoginCancel []", lastResult());
        // This plain instance never had init called, so its login answers onLoginFailure("sdk not
        // initialized"), and that text is expected inside the failure message.
        install(new TsGameSDKApi());
        game.user.login();
        assertEquals("onLoginFailed [登录失败:sdk not initialized, ]", lastResult());
    }

    @Test
    public void logoutSwitchAndReLoginEachLogOut() {
        GameActivity game = start("10086", "key").get();
        game.user.logout();
        game.user.switchLogin();
        channel.reLogin();
        // Logout, switchLogin and the channel's re-login are each expected to add one
        // onLogoutSuccess after the init success.
        assertEquals(Arrays.asList("onInitSuccess []", "onLogoutSuccess []", "onLogoutSuccess []",
                "onLogoutSuccess []"), logs("Game"));
    }

    @Test
    public void payAnswers() {
        GameActivity game = start("10086", "key").get();
        game.user.login();
        game.user.uploadRoleInfo(new RoleInfo("12", "Server 12", "role-7", "Mira"));
        // With paid false the base pay runs, and the test expects onPayFailed with an empty detail
        // and a pay state of 1 reported for the same sdk order id.
        game.pay.pay(new PayParams("order-1", "60 gems", 6, "cp-ext"));
        assertEquals("onPayFailed [order-1, 支付失败, ]", lastResult());
        assertTrue(logs("JZGameManager").contains("reportPayState " + channel.sent.out_trade_no + " 1"));
        channel.paid = true;
        game.pay.pay(new PayParams("order-2", "60 gems", 6, "cp-ext"));
        // The server id "12" is expected to arrive as the int 12, and the price 6 as the float
        // amount.
        assertEquals(12, channel.sent.serverid);
        assertEquals(6f, channel.sent.amount, 0);
        assertEquals("role-7 Mira Server 12", channel.sent.role_id + " " + channel.sent.role_name + " "
                + channel.sent.servername);
        assertEquals("onPaySuccess [" + channel.sent.out_trade_no + ", order-2, cp-ext]", lastResult());
        assertTrue(logs("JZGameManager").contains("reportPayState " + channel.sent.out_trade_no + " 2"));
        // JZGameManager.createOrderId refuses any price of 0 or less with code 400, so the
        // expected detail is the order-creation failure.
        game.pay.pay(new PayParams("order-3", "free gift", 0, "cp-ext"));
        assertEquals("onPayFailed [order-3, 支付失败, 创建订单失败]", lastResult());
        // A server id that is not a number is expected to make the pay fail with an empty detail.
        game.user.uploadRoleInfo(new RoleInfo("s1", "Server 1", "role-7", "Mira"));
        game.pay.pay(new PayParams("order-4", "60 gems", 6, "cp-ext"));
        assertEquals("onPayFailed [order-4, 支付失败, ]", lastResult());
    }

    @Test
    @Config(qualifiers = "land")
    public void exitHandsOnTheOrientationAndEndsTheGame() {
        start("10086", "key").get().user.exit();
        assertTrue(logs("TsGameSDKApi").contains("exit orientation=2"));
        assertTrue(logs("JZGameManager").contains("reportExitGame"));
        assertEquals("onExitSuccess []", lastResult());
    }

    @Test
    public void lifecycleShowsHidesAndDestroysTheFloatWindow() {
        start("10086", "key").pause().stop().destroy();
        // showFloat comes from the resume inside setup, and the teardown is expected to add
        // exactly one hide and then one destroy.
        assertEquals(Arrays.asList("showFloat", "hideFloat", "destroyFloat"), logs("FloatWindowManager"));
    }

    @Test
    public void userSupportsOnlyItsListedMethods() {
        GameActivity game = start("10086", "key").get();
        assertTrue(game.user.isSupportMethod("uploadRoleInfo"));
        assertFalse(game.user.isSupportMethod("pay"));
    }
}
