/*
 * Turns a channel login into a server-checked result. login queues a task on TaskExecutor, and the
 * task calls ApiRequest.checkLogin with the user's UID and token. It then posts exactly one
 * onSuccess or onFailed back through the activity and never calls onCancel. All callers share the
 * single ApiRequest held by the singleton.
 */
package com.solvolia.net;

import android.app.Activity;
import android.util.Log;

import com.solvolia.entity.UserInfo;
import com.solvolia.notifier.LoginNotifier;
import com.solvolia.utility.TaskExecutor;

/**
 * Checks a channel login with the API server off the UI thread, then reports it to the login
 * notifier on the UI thread.
 */
public class Connect {
    private final String logTag = "game connect";
    private final ApiRequest apiRequest = new ApiRequest();

    private static class ConnectHolder {
        static Connect instance = new Connect();
    }

    public static Connect getInstance() {
        return ConnectHolder.instance;
    }

    /**
     * The user's token is the channel session id. Nothing is checked or reported when the notifier
     * is null.
     */
    public void login(final Activity activity, final UserInfo userInfo, final LoginNotifier notifier) {
        if (notifier == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // message stays null only when the server answered success; any other value
                // selects onFailed below.
                String message = null;
                String trace = "";
                try {
                    ApiResponse response = apiRequest.checkLogin(activity, userInfo.getUID(), userInfo.getToken());
                    if (!response.isSuccess()) {
                        message = response.getError() != null ? response.getError().optString("message") : "未知错误";
                    }
                } catch (Exception e) {
                    // Adding the message to "" turns a null exception message into the text
                    // "null", so an exception is never reported as success. A null userInfo also
                    // ends up here, through its NullPointerException.
                    message = "" + e.getMessage();
                    trace = Log.getStackTraceString(e);
                }
                // The anonymous class can capture only final or effectively final locals, and
                // message is reassigned above, so these copies are needed.
                final String failure = message;
                final String failureTrace = trace;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            notifier.onSuccess(userInfo);
                        } else {
                            Log.e(logTag, "login check failed: " + failure);
                            notifier.onFailed(failure, failureTrace);
                        }
                    }
                });
            }
        });
    }
}
