/*
 * Maps three numeric feature ids onto UC SDK calls: entering the user center and showing or hiding
 * the float button. isFunctionSupported reports exactly those ids as supported, so callers can
 * check before calling callFunction. callFunction returns null whatever the id.
 */
package com.solvolia.apiadapter.uc;

import android.app.Activity;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.solvolia.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {
    private final String logTag = "game extend";

    private static class AdapterHolder {
        static ExtendAdapter instance = new ExtendAdapter();

    }

    public ExtendAdapter() {
    }

    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public String callFunction(Activity activity, int functionId) {
        Log.d(logTag, "callFunction" + functionId);

        // Ids outside 102–104 match no case, so nothing is called beyond the log line above.
        switch (functionId) {
            case 102: // user center
                try {
                    // The listener ignores the result code, so the outcome of entering the user
                    // center is never passed back.
                    UCGameSDK.defaultSDK().enterUserCenter(activity, new UCCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg) {
                        }
                    });
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
                break;
            case 103: // float button visible
                try {
                    // Same 100, 50 arguments as SdkAdapter.showToolBar; only the last flag differs
                    // between 103 and 104.
                    UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
                break;
            case 104: // float button hidden
                try {
                    UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, false);
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
                break;
        }

        // Null for every id, including the handled ones.
        return null;
    }

    @Override
    public boolean isFunctionSupported(int functionId) {
        Log.d(logTag, "isFunctionSupported:" + functionId);
        // Must list the same ids as the switch in callFunction, or callers would be told that a
        // feature exists when the call does nothing.
        switch (functionId) {
            case 102:
            case 103:
            case 104:
                return true;
            default:
                return false;
        }
    }
}
