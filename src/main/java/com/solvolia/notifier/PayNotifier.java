/*
 * Pay outcomes keyed by the game's order ID; success also receives the channel's order ID and the
 * extras.
 */
package com.solvolia.notifier;

/**
 * 支付回调
 */
public interface PayNotifier {
    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    public void onCancel(String cpOrderID);

    public void onFailed(String cpOrderID, String message, String trace);
}
