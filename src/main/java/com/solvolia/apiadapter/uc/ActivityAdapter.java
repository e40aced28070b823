/*
 * Lifecycle hooks for the UC game SDK channel, shared as one instance through getInstance. Only
 * onDestroy acts, by removing the SDK float button for the activity being destroyed; the other
 * hooks only log or do nothing.
 */
package com.solvolia.apiadapter.uc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCGameSDK;

import com.solvolia.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {
    private final String logTag = "game apiadapter.uc";

    /**
     * Holder idiom: the instance is built when this nested class is first loaded, which is the
     * first getInstance call, and JVM class initialization makes that step thread-safe.
     */
    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();


    }

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onApplicationInit(Context context) {
        Log.d(logTag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(logTag, "onDestroy");
        // Tears down the float button that SdkAdapter.init creates for the activity.
        UCGameSDK.defaultSDK().destoryFloatButton(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(logTag, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
    }
}
