/*
 * Plays one full session the way a game would. It installs notifiers that print, inits the SDK,
 * logs in and waits for the server check. Only after a successful login does it report a role and
 * pay. It then calls extend functions 102 to 104, logs out, exits and runs onDestroy, printing
 * each outcome as a line that starts with ==.
 */
package com.solvolia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import com.solvolia.Platform;
import com.solvolia.apiadapter.IAdapterFactory;
import com.solvolia.apiadapter.uc.AdapterFactory;
import com.solvolia.entity.GameRoleInfo;
import com.solvolia.entity.OrderInfo;
import com.solvolia.entity.UserInfo;
import com.solvolia.notifier.ExitNotifier;
import com.solvolia.notifier.InitNotifier;
import com.solvolia.notifier.LoginNotifier;
import com.solvolia.notifier.LogoutNotifier;
import com.solvolia.notifier.PayNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

/**
 * A game's part, with Robolectric as the Android host: start the API server stand-in, then
 * `mvn -q test -Dtest=ExampleGame`. It prints each outcome; it is the start, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Any of the three login outcomes sets loginDone, which ends the wait. loggedIn is set only on
     * success, and it gates the role report and the payment.
     */
    private boolean loginDone;
    private boolean loggedIn;

    @Test
    public void play() throws Exception {
        // Sends Android log output, such as ApiRequest's GET lines and the SDK's submitExtendData
        // lines, to the console alongside the printed outcomes.
        ShadowLog.stream = System.out;
        // setup takes the activity through its create, start and resume callbacks before it is
        // used.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Platform platform = Platform.getInstance();
        platform.setInitNotifier(new InitNotifier() {
            public void onSuccess() { System.out.println("== init: success"); }
            public void onFailed(String message, String trace) { System.out.println("== init failed: " + message); }
        });
        platform.setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { loginDone = loggedIn = true; System.out.println("== login: uid " + user.getUID() + ", token " + user.getToken()); }
            public void onCancel() { loginDone = true; System.out.println("== login cancelled"); }
            public void onFailed(String message, String trace) { loginDone = true; System.out.println("== login failed: " + message); }
        });
        platform.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { System.out.println("== logout: success"); }
            public void onFailed(String message, String trace) { System.out.println("== logout failed: " + message); }
        });
        platform.setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { System.out.println("== paid: " + sdkOrderID + " for " + cpOrderID); }
            public void onCancel(String cpOrderID) { System.out.println("== pay cancelled (unpaid): " + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { System.out.println("== pay failed: " + message); }
        });
        platform.setExitNotifier(new ExitNotifier() {
            public void onSuccess() { System.out.println("== exit: success"); }
        });

        IAdapterFactory factory = new AdapterFactory();
        factory.adtSdk().init(activity);
        factory.adtUser().login(activity);
        // If the API server is not running, the check fails with a connection error. onFailed
        // prints it, loggedIn stays false, and the role report and payment are skipped.
        idleUntil(() -> loginDone);
        UserInfo user = factory.adtUser().getUserInfo(activity);
        System.out.println("== getUserInfo: " + (user == null ? null : user.getUserName()));

        if (loggedIn) {
            GameRoleInfo role = new GameRoleInfo();
            // The tests expect this structured form to report the same creation time as the plain
            // ID 1001 would.
            role.setGameRoleID("roleID=1001&createTime=0");
            role.setGameRoleName("Knight");
            role.setGameRoleLevel("7");
            role.setServerID("1");
            role.setServerName("Server 1");
            factory.adtUser().setGameRoleInfo(activity, role, false);
            // Waits for the SDK's recorded extend data, which the role report fills in
            // asynchronously.
            idleUntil(() -> UCGameSDK.defaultSDK().getLastExtendData() != null);
            System.out.println("== role reported: " + UCGameSDK.defaultSDK().getLastExtendData());

            OrderInfo order = new OrderInfo();
            order.setCpOrderID("order-1");
            order.setExtrasParams("gems=60");
            order.setAmount(6);
            // The SDK's paid flag starts false and nothing here sets it, so this payment prints as
            // cancelled.
            factory.adtPay().pay(activity, "", "", order, role);
        }

        // The tests expect 103 to show the float button and 104 to hide it, so this loop leaves
        // the button hidden.
        for (int functionId : new int[] {102, 103, 104}) {
            System.out.println("== function " + functionId + " supported: " + factory.adtExtend().isFunctionSupported(functionId));
            factory.adtExtend().callFunction(activity, functionId);
        }
        factory.adtUser().logout(activity);
        factory.adtSdk().exit(activity);
        factory.adtActivity().onDestroy(activity);
    }

    /**
     * Runs up to 1000 rounds of a 10 ms sleep followed by a main-looper run, about ten seconds in
     * all. Unlike the test's await it never fails, so a timeout simply lets play continue.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
