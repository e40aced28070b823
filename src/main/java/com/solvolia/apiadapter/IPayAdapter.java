/*
 * Declares payment for a channel. pay takes a transaction number, callback extras, the order and
 * the role, charge takes only the order and role, and getPayParams returns a string.
 */
package com.solvolia.apiadapter;

import android.app.Activity;

import com.solvolia.entity.GameRoleInfo;
import com.solvolia.entity.OrderInfo;

/**
 * 计费接口。
 *
 */
public interface IPayAdapter {

    public void pay(Activity activity, String transactionNum, String callbackExtrasParams, OrderInfo orderInfo, GameRoleInfo roleInfo);

    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);

    public String getPayParams();
}
