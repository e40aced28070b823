/*
 * Called once a confirmed exit has finished; there is no failure or cancel path.
 */
package com.solvolia.notifier;

/**
 * 退出回调
 */
public interface ExitNotifier {
    public void onSuccess();
}
