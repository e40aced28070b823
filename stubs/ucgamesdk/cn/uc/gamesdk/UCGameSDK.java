/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), the channel's sign-in, billing and float-button
 * SDK, which no registry serves. It keeps its state in memory and answers every call at once, on
 * the caller's thread. Payments answer unpaid unless a test's own call to setPaid says otherwise.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import java.util.UUID;

public class UCGameSDK {
    private static final String TAG = "uc sdk stub";
    private static final UCGameSDK instance = new UCGameSDK();

    private boolean initialised;
    private UCOrientation orientation;
    private UCLoginFaceType loginFaceType;
    private UCCallbackListener<String> logoutListener;
    private String sid;
    private UCCallbackListener<String> floatButtonListener;
    private boolean floatButtonVisible;
    private boolean paid;
    private String lastExtendType;
    private JSONObject lastExtendData;

    public static UCGameSDK defaultSDK() {
        return instance;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }

    public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
        this.loginFaceType = loginFaceType;
    }

    public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
            UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        initialised = info.getCpId() > 0 && info.getGameId() > 0;
        if (initialised) {
            listener.callback(0, "init success");
        } else {
            listener.callback(-100, "bad cpId or gameId");
        }
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        logoutListener = listener;
    }

    public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!initialised) {
            listener.callback(-10, "no init");
            return;
        }
        sid = UUID.randomUUID().toString();
        listener.callback(0, sid);
    }

    public String getSid() {
        return sid;
    }

    public void logout() throws UCCallbackListenerNullException {
        requireListener(logoutListener);
        if (sid == null) {
            logoutListener.callback(-2, "not logged in");
            return;
        }
        sid = null;
        logoutListener.callback(0, "logout success");
    }

    /** Only a test's own call may make payments succeed. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!initialised) {
            listener.callback(-10, null);
            return;
        }
        if (!paid) {
            listener.callback(-500, null);
            return;
        }
        listener.callback(0, new OrderInfo(UUID.randomUUID().toString()));
    }

    public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
        listener.callback(-702, "exit confirmed");
    }

    public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        requireListener(listener);
        if (!initialised) {
            throw new UCFloatButtonCreateException("no init");
        }
        floatButtonListener = listener;
    }

    /** Throws when no float button has been created, as it has no listener then. */
    public void showFloatButton(Activity activity, double x, double y, boolean visible) throws UCCallbackListenerNullException {
        requireListener(floatButtonListener);
        floatButtonVisible = visible;
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonListener = null;
        floatButtonVisible = false;
    }

    public boolean isFloatButtonCreated() {
        return floatButtonListener != null;
    }

    public boolean isFloatButtonVisible() {
        return floatButtonVisible;
    }

    public void enterUserCenter(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
        requireListener(listener);
        if (!initialised) {
            listener.callback(-10, "no init");
        } else if (sid == null) {
            listener.callback(-11, "no login");
        } else {
            listener.callback(0, "user center");
        }
    }

    public void submitExtendData(String type, JSONObject data) {
        Log.i(TAG, "submitExtendData " + type + ": " + data);
        lastExtendType = type;
        lastExtendData = data;
    }

    public String getLastExtendType() {
        return lastExtendType;
    }

    public JSONObject getLastExtendData() {
        return lastExtendData;
    }

    private static void requireListener(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
    }
}
