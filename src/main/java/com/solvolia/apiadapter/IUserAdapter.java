/*
 * Declares account handling for a channel: login and logout on an activity, reading the current
 * UserInfo, and passing role details with an isCreate flag.
 */
package com.solvolia.apiadapter;

import android.app.Activity;

import com.solvolia.entity.GameRoleInfo;
import com.solvolia.entity.UserInfo;

/**
 * 用户接口
 *
 */
public interface IUserAdapter {
    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);


    public abstract UserInfo getUserInfo(Activity activity);


    public abstract void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate);
}
