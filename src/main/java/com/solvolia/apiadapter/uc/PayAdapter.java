/*
 * Sends a game order into the UC SDK payment flow and relays the outcome to the platform's pay
 * notifier, or to log lines when no notifier is registered. pay builds a PaymentInfo from the
 * order and role, then calls UCGameSDK.pay. Its callback maps the SDK result code to onSuccess,
 * onCancel or onFailed. charge and getPayParams do no work.
 */
package com.solvolia.apiadapter.uc;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.solvolia.Platform;
import com.solvolia.apiadapter.IPayAdapter;
import com.solvolia.entity.GameRoleInfo;
import com.solvolia.entity.OrderInfo;

public class PayAdapter implements IPayAdapter {
    private final String logTag = "game apiadapter.uc";

    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();

    }

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void pay(final Activity activity, final String transactionNum, final String callbackExtrasParams, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(logTag, "pay");
        // A null order is reported as a failure with an empty order id, and nothing reaches the
        // SDK.
        if (orderInfo == null) {
            if (Platform.getInstance().getPayNotifier() != null) {
                Platform.getInstance().getPayNotifier().onFailed("", "充值失败", "订单信息为空");
            } else {
                Log.e(logTag, "充值失败，订单信息为空");
            }
        } else {
            PaymentInfo payinfo = new PaymentInfo();

            // Custom info "callback" and server id 0 are fixed for every order; only the role,
            // amount and order number vary.
            payinfo.setCustomInfo("callback");
            payinfo.setServerId(0);
            // Requires a non-null roleInfo. It is read here, outside the try below, so a null
            // throws to the caller instead of reaching the notifier.
            payinfo.setRoleId(roleInfo.getGameRoleID());
            payinfo.setRoleName(roleInfo.getGameRoleName());
            payinfo.setGrade(roleInfo.getGameRoleLevel());
            // The amount is cast to float before being set, e.g. an amount of 6 becomes 6.0f.
            payinfo.setAmount((float) orderInfo.getAmount());

            // A non-empty transactionNum wins, and an empty or null one falls back to the CP order
            // id. For example, transactionNum "" with cpOrderID "A1" sends "A1".
            payinfo.setTransactionNumCP(
                    TextUtils.isEmpty(transactionNum) ? orderInfo.getCpOrderID() : transactionNum);
            try {
                UCGameSDK.defaultSDK().pay(activity.getApplicationContext(), payinfo, new UCCallbackListener<cn.uc.gamesdk.info.OrderInfo>() {

                    @Override
                    public void callback(int code, cn.uc.gamesdk.info.OrderInfo order) {
                        Log.d(logTag, code + "");
                        // 0: paid, -500: cancelled by the user
                        if (code == 0 && order != null) {
                            Log.i(logTag, "pay success:" + order.getOrderId());
                            if (Platform.getInstance().getPayNotifier() != null) {

                                // Mirrors the choice made for TransactionNumCP, except that an
                                // empty transactionNum reports the SDK's order id rather than the
                                // CP order id. The CP order id and extras are passed alongside.
                                Platform.getInstance().getPayNotifier().onSuccess(TextUtils.isEmpty(transactionNum) ? order.getOrderId() : transactionNum, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
                            } else {
                                Log.i(logTag, "pay success:" + orderInfo.getCpOrderID() + ",extras params:" + orderInfo.getExtrasParams());
                            }
                        }

                        // Other non-zero codes are reported as failures. Code 0 with a null order
                        // triggers no notifier call.
                        if (code == -500) {
                            if (Platform.getInstance().getPayNotifier() != null) {
                                Platform.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
                            }
                        } else if (code != 0) {
                            if (Platform.getInstance().getPayNotifier() != null) {
                                Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "充值失败", "code:" + code);
                            } else {
                                Log.e(logTag, "充值失败,code:" + code);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Exceptions thrown while starting the payment become a failure carrying the
                // exception message and stack trace.
                if (Platform.getInstance().getPayNotifier() != null) {
                    Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), e.getMessage(), Log.getStackTraceString(e));
                } else {
                    Log.e(logTag, "充值失败:" + e.getMessage());
                    Log.e(logTag, Log.getStackTraceString(e));
                }
            }
        }
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,GameRoleInfo gameRoleInfo) {
    }


    @Override
    public String getPayParams() {
        // No pay parameters are exposed; callers get null.
        return null;
    }

}
