/*
 * Declares channel SDK setup and exit on an activity, update checks, two version strings and an
 * exit-dialog flag.
 */
package com.solvolia.apiadapter;

import android.app.Activity;

/**
 * SDK接口。
 *
 */
public interface ISdkAdapter {
    public void init(Activity activity);


    public void exit(Activity activity);

    public String getChannelSdkVersion();

    public String getSdkSubVersion();

    public void checkUpdate(Activity activity);

    boolean isShowExitDialog();
}
