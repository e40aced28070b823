/*
 * Login outcome: success with the user, a cancel, or a failure with text and trace.
 */
package com.solvolia.notifier;

import com.solvolia.entity.UserInfo;

/**
 * 登录回调
 */
public interface LoginNotifier {
    public void onSuccess(UserInfo userInfo);

    public void onCancel();

    public void onFailed(String message, String trace);
}
