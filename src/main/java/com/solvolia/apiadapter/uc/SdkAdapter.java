/*
 * Sets up the UC game SDK and wraps its exit, float button and user center calls. init must run
 * first. It stores the activity and SDK handle that showToolBar, hideToolBar and showUserCenter
 * use, registers init and logout listeners that forward results to the platform's notifiers, and
 * creates the float button. The class is also the SDK listener for the float button and user
 * center, where it only logs result codes.
 */
package com.solvolia.apiadapter.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.solvolia.Platform;
import com.solvolia.apiadapter.ISdkAdapter;
import com.solvolia.utility.AppConfig;

public class SdkAdapter implements UCCallbackListener<String>, ISdkAdapter {
    /**
     * Set by init. Later toolbar and user-center calls always act on the activity given to the
     * most recent init.
     */
    private Activity activity;
    private final String logTag = "game apiadapter.uc";
    /**
     * Null until init reaches the SDK setup, so the helper methods below do nothing before then.
     */
    private UCGameSDK ucGameSdk = null;

    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();

    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Logs the listed codes under fixed labels and ignores any others; it never notifies the
     * platform.
     */
    @Override
    public void callback(int code, String msg) {
        if (code == -10) {
            Log.e(logTag, "uc usercenter no_init");
        } else if (code == -11) {
            Log.e(logTag, "uc usercenter no_login");
        } else if (code == 0) {
            Log.e(logTag, "uc usercenter success");
        } else if (code == -700) {
            Log.e(logTag, "uc toolbar sdk_open");
        } else if (code == -701) {
            Log.e(logTag, "uc toolbar sdk_close");
        }
    }

    public void showToolBar() {
        if (ucGameSdk != null) {
            try {
                ucGameSdk.showFloatButton(activity, 100, 50, true);
            } catch (UCCallbackListenerNullException npex) {
                npex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideToolBar() {
        if (ucGameSdk != null) {
            try {
                ucGameSdk.showFloatButton(activity, 100, 50, false);
            } catch (UCCallbackListenerNullException npex) {
                npex.printStackTrace();
            }
        }
    }

    public void showUserCenter() {
        if (ucGameSdk != null) {
            try {
                // Passes this object as the listener, so the result arrives in callback above.
                ucGameSdk.enterUserCenter(activity, this);
            } catch (UCCallbackListenerNullException npex) {
                npex.printStackTrace();
            }
        }
    }

    @Override
    public void checkUpdate(Activity activity) {
    }

    @Override
    public String getChannelSdkVersion() {
        return "3.5.3.1";
    }

    @Override
    public String getSdkSubVersion() {
        return "0.0.1";
    }

    @Override
    public void exit(final Activity activity) {
        // Any code other than -702 triggers nothing: no exit notifier call, and the float button
        // is kept.
        UCGameSDK.defaultSDK().exitSDK(activity, new UCCallbackListener<String>() {

            @Override
            public void callback(int code, String msg) {
                // -702: the user confirmed leaving the game
                if (-702 == code) {
                    UCGameSDK.defaultSDK().destoryFloatButton(activity);
                    if (Platform.getInstance().getExitNotifier() != null) {
                        Platform.getInstance().getExitNotifier().onSuccess();
                    }
                }

            }
        });
    }

    @Override
    public void init(final Activity activity) {
        this.activity = activity;
        try {
            Log.d(logTag, "init");
            GameParamInfo gameParamInfo = new GameParamInfo();
            // Integer.valueOf throws on a missing or non-numeric config value, and the catch below
            // turns that into an init failure.
            gameParamInfo.setCpId(Integer.valueOf(AppConfig.getInstance().getConfigValue("channel_cp_id")));
            gameParamInfo.setGameId(Integer.valueOf(AppConfig.getInstance().getConfigValue("channel_game_id")));
            gameParamInfo.setServerId(0);
            gameParamInfo.setFeatureSwitch(new FeatureSwitch(true, false));
            if (AppConfig.getInstance().isLandScape()) {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
            } else {
                UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
            }

            ucGameSdk = UCGameSDK.defaultSDK();
            ucGameSdk.setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
            // Results come back through this listener; states other than 0 and -100 are dropped
            // with no notifier call.
            ucGameSdk.initSDK(this.activity, UCLogLevel.DEBUG, AppConfig.getInstance().getDebugMode(), gameParamInfo, new UCCallbackListener<String>() {

                @Override
                public void callback(int state, String msg) {
                    // 0: initialized, -100: initialization failed
                    switch (state) {
                        case 0:
                            if (Platform.getInstance().getInitNotifier() != null) {
                                Platform.getInstance().getInitNotifier().onSuccess();
                            }
                            break;
                        case -100:
                            if (Platform.getInstance().getInitNotifier() != null) {
                                Platform.getInstance().getInitNotifier().onFailed("初始化失败", msg);
                            }
                            break;
                    }
                }
            });

            // On code 0 the float button and cached user info are cleared before the logout
            // notifier runs, so the game sees a logged-out state when it is told.
            ucGameSdk.setLogoutNotifyListener(new UCCallbackListener<String>() {

                @Override
                public void callback(int code, String msg) {
                    if (code == 0) {
                        UCGameSDK.defaultSDK().destoryFloatButton(activity);
                        UserAdapter.getInstance().clearUserInfo();
                        if (Platform.getInstance().getLogoutNotifier() != null) {
                            Platform.getInstance().getLogoutNotifier().onSuccess();
                        }
                    } else {
                        if (Platform.getInstance().getLogoutNotifier() != null) {
                            // Failure details go in the first argument, formatted like
                            // "code:5;msg:x", with an empty second argument.
                            Platform.getInstance().getLogoutNotifier().onFailed("code:" + code + ";msg:" + msg, "");
                        }
                    }

                }
            });

        } catch (Exception e) {
            // Synchronous setup errors, e.g. bad config ids, are reported as init failures with
            // the message and stack trace.
            if (Platform.getInstance().getInitNotifier() != null) {
                Platform.getInstance().getInitNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
            }
        }

        // Runs even when setup above failed. If ucGameSdk was never assigned, the call throws and
        // is only printed.
        try {
            ucGameSdk.createFloatButton(this.activity, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return true;
    }

}
