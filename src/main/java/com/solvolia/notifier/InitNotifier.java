/*
 * Setup outcome; a failure carries a message and a stack-trace string.
 */
package com.solvolia.notifier;

/**
 * 初始化回调
 */
public interface InitNotifier {
    public void onSuccess();

    public void onFailed(String message, String trace);
}
