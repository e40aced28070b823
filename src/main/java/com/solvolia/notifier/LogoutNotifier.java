/*
 * Logout outcome; a failure carries a message and a stack-trace string.
 */
package com.solvolia.notifier;

/**
 * 注销回调
 */
public interface LogoutNotifier {
    public void onSuccess();

    public void onFailed(String message, String trace);
}
