/*
 * Records every notifier call as a string in events and compares the list with what each flow
 * should produce, using the SDK singleton and a local HTTP server. setUp installs fresh recording
 * notifiers before each test. It also resets the SDK's pay flag and last extend data. Flows that
 * finish on the main thread are waited for with await.
 */
package com.solvolia.apiadapter.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;

import com.solvolia.Platform;
import com.solvolia.apiadapter.IAdapterFactory;
import com.solvolia.entity.GameRoleInfo;
import com.solvolia.entity.OrderInfo;
import com.solvolia.entity.UserInfo;
import com.solvolia.notifier.ExitNotifier;
import com.solvolia.notifier.InitNotifier;
import com.solvolia.notifier.LoginNotifier;
import com.solvolia.notifier.LogoutNotifier;
import com.solvolia.notifier.PayNotifier;
import com.solvolia.utility.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

/** Each job through new AdapterFactory(), as a game calls it, against the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {
    /**
     * Binding the port a second time would throw, so this flag lets only the first call start the
     * server.
     */
    private static boolean serverStarted;

    private final IAdapterFactory factory = new AdapterFactory();
    /**
     * defaultSDK returns one shared object, so its init, login and float-button state carry over
     * from one test to the next.
     */
    private final UCGameSDK sdk = UCGameSDK.defaultSDK();
    private final List<String> events = new ArrayList<>();
    private UserInfo loggedIn;
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        if (!serverStarted) {
            // The api_server setting must carry an explicit port, because URI.getPort gives -1
            // without one.
            ApiServer.start(URI.create(AppConfig.getInstance().getConfigValue("api_server")).getPort());
            serverStarted = true;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Platform platform = Platform.getInstance();
        platform.setInitNotifier(new InitNotifier() {
            public void onSuccess() { events.add("init"); }
            public void onFailed(String message, String trace) { events.add("init failed"); }
        });
        platform.setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) { loggedIn = userInfo; events.add("login"); }
            public void onCancel() { events.add("login cancel"); }
            public void onFailed(String message, String trace) { events.add("login failed: " + message); }
        });
        platform.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { events.add("logout"); }
            public void onFailed(String message, String trace) { events.add("logout failed"); }
        });
        platform.setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { events.add("paid " + sdkOrderID + " " + cpOrderID + " " + extras); }
            public void onCancel(String cpOrderID) { events.add("pay cancel " + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { events.add("pay failed " + cpOrderID); }
        });
        platform.setExitNotifier(new ExitNotifier() {
            public void onSuccess() { events.add("exit"); }
        });
        // Reset for each test: payments answer unpaid, and clearing the last extend data lets
        // reportRole wait for a new submission.
        sdk.setPaid(false);
        sdk.submitExtendData(null, null);
    }

    /**
     * Polls up to 500 times. Each round sleeps 10 ms and then runs the main looper's queued tasks,
     * which is where Connect's runOnUiThread posts land. If the condition never holds, the final
     * assert fails the test after roughly five seconds.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void login() throws InterruptedException {
        factory.adtSdk().init(activity);
        factory.adtUser().login(activity);
        await(() -> events.contains("login"));
        events.clear();
    }

    private JSONObject reportRole(String roleId) throws Exception {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID(roleId);
        role.setGameRoleName("hero");
        role.setGameRoleLevel("12");
        role.setServerID("3");
        role.setServerName("s3");
        factory.adtUser().setGameRoleInfo(activity, role, false);
        // The test expects the role report to arrive asynchronously, so it polls the SDK's last
        // extend data.
        await(() -> sdk.getLastExtendData() != null);
        assertEquals("loginGameRole", sdk.getLastExtendType());
        JSONObject data = sdk.getLastExtendData();
        // Clearing this lets the next reportRole call wait for its own submission instead of
        // seeing this one.
        sdk.submitExtendData(null, null);
        return data;
    }

    private OrderInfo order() {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setExtrasParams("x");
        order.setAmount(6);
        return order;
    }

    @Test
    public void initReportsSuccessAndCreatesFloatButton() {
        factory.adtSdk().init(activity);
        // No await is needed here, because the SDK answers init on the caller's thread.
        assertEquals(List.of("init"), events);
        assertTrue(sdk.isFloatButtonCreated());
    }

    @Test
    public void loginChecksTokenWithServerAndShowsFloatButton() throws Exception {
        factory.adtSdk().init(activity);
        factory.adtUser().login(activity);
        await(() -> events.contains("login"));
        assertEquals(sdk.getSid(), loggedIn.getToken());
        assertSame(loggedIn, factory.adtUser().getUserInfo(activity));
        assertTrue(sdk.isFloatButtonVisible());
    }

    @Test
    public void loginFailsBeforeInitAndCancelsOnCancelCode() throws Exception {
        // A GameParamInfo without a positive cpId and gameId clears the initialised flag left by
        // earlier tests. The empty listener swallows the -100 answer, so no init event is
        // recorded.
        sdk.initSDK(activity, UCLogLevel.DEBUG, false, new GameParamInfo(), (code, msg) -> { });
        factory.adtUser().login(activity);
        // The SDK's -10 answer has already produced the failure event. Feeding -600 straight into
        // the adapter's listener must then produce onCancel, and the list checks both in order.
        UserAdapter.getInstance().loginCallback.callback(-600, "取消登录");
        assertEquals(List.of("login failed: 没有初始化", "login cancel"), events);
    }

    @Test
    public void logoutClearsUserAndFloatButton() throws Exception {
        login();
        factory.adtUser().logout(activity);
        assertEquals(List.of("logout"), events);
        assertNull(factory.adtUser().getUserInfo(activity));
        assertFalse(sdk.isFloatButtonCreated());
        // The SDK's sid is now null, so a second logout gets the -2 answer and must report
        // failure.
        factory.adtUser().logout(activity);
        assertEquals(List.of("logout", "logout failed"), events);
    }

    @Test
    public void roleReportSendsServerCreateTime() throws Exception {
        login();
        JSONObject data = reportRole("r-1");
        assertEquals("r-1", data.getString("roleId"));
        assertTrue(data.getLong("roleCTime") > 0);
        assertEquals(3, data.getInt("zoneId"));
        // The server keeps the first second in which it saw each uid and role ID. This equality
        // therefore holds when the structured ID is sent as r-1, or by chance when both calls fall
        // in the same second.
        assertEquals(data.getLong("roleCTime"), reportRole("roleID=r-1&createTime=5").getLong("roleCTime"));
        // For an empty role ID the server answers role_empty, and the test expects -1 in place of
        // a time.
        assertEquals(-1, reportRole("").getLong("roleCTime"));
        // A null answer passed straight to the success handler must also give -1. The assert on
        // the next line shows that this report is submitted synchronously.
        UserAdapter.getInstance().getCreateTimeSuccess(null);
        assertEquals(-1, sdk.getLastExtendData().getLong("roleCTime"));
    }

    @Test
    public void payReportsSdkOrderWhenPaid() {
        factory.adtSdk().init(activity);
        events.clear();
        sdk.setPaid(true);
        factory.adtPay().pay(activity, "", "cb", order(), new GameRoleInfo());
        assertEquals(1, events.size());
        // With an empty transaction number, the SDK's random UUID (36 hex digits and hyphens) must
        // come through as the order ID, followed by cp-1 and the extras x.
        assertTrue(events.get(0).matches("paid [0-9a-f-]{36} cp-1 x"));
    }

    @Test
    public void payFailsWithoutOrderOrInitCancelsUnpaidAndPrefersTransactionNumber() throws Exception {
        // Traced in order: a null order fails with an empty cpOrderID, which leaves the trailing
        // space. The uninitialised SDK then answers -10, a failure for cp-1. Next, init succeeds.
        // While unpaid, the SDK answers -500, which is a cancel. Once paid, the non-empty tn-9 is
        // used instead of the SDK's order ID.
        factory.adtPay().pay(activity, "", "cb", null, new GameRoleInfo());
        sdk.initSDK(activity, UCLogLevel.DEBUG, false, new GameParamInfo(), (code, msg) -> { });
        factory.adtPay().pay(activity, "", "cb", order(), new GameRoleInfo());
        factory.adtSdk().init(activity);
        factory.adtPay().pay(activity, "", "cb", order(), new GameRoleInfo());
        sdk.setPaid(true);
        factory.adtPay().pay(activity, "tn-9", "cb", order(), new GameRoleInfo());
        assertEquals(List.of("pay failed ", "pay failed cp-1", "init", "pay cancel cp-1", "paid tn-9 cp-1 x"), events);
    }

    @Test
    public void exitDestroysFloatButtonAndReportsSuccess() {
        factory.adtSdk().init(activity);
        // The SDK's exitSDK answers -702, and the test expects the adapter to report that as exit
        // success and to destroy the float button.
        factory.adtSdk().exit(activity);
        assertEquals(List.of("init", "exit"), events);
        assertFalse(sdk.isFloatButtonCreated());
    }

    @Test
    public void extendFunctionsDriveFloatButton() throws Exception {
        login();
        // 102 is supported and 105 is not. 104 hides the float button and 103 shows it, while the
        // unsupported 105 leaves it as it was.
        assertTrue(factory.adtExtend().isFunctionSupported(102));
        assertFalse(factory.adtExtend().isFunctionSupported(105));
        factory.adtExtend().callFunction(activity, 104);
        assertFalse(sdk.isFloatButtonVisible());
        factory.adtExtend().callFunction(activity, 103);
        assertTrue(sdk.isFloatButtonVisible());
        factory.adtExtend().callFunction(activity, 105);
        assertTrue(sdk.isFloatButtonVisible());
        // These calls on the SdkAdapter singleton must have the same effect as functions 104 and
        // 103.
        SdkAdapter.getInstance().hideToolBar();
        assertFalse(sdk.isFloatButtonVisible());
        SdkAdapter.getInstance().showToolBar();
        assertTrue(sdk.isFloatButtonVisible());
    }

    @Test
    public void onDestroyDestroysFloatButton() {
        factory.adtSdk().init(activity);
        factory.adtActivity().onDestroy(activity);
        assertFalse(sdk.isFloatButtonCreated());
    }

    @Test
    public void answersVersionsAndExitDialog() {
        // The adapter must answer these exact version strings and must ask for the exit dialog.
        assertEquals("3.5.3.1", factory.adtSdk().getChannelSdkVersion());
        assertEquals("0.0.1", factory.adtSdk().getSdkSubVersion());
        assertTrue(factory.adtSdk().isShowExitDialog());
    }
}
