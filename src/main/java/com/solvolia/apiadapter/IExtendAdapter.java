package com.solvolia.apiadapter;

import android.app.Activity;

/**
 * 定制扩展接口
 *
 */
public interface IExtendAdapter {

    /**
     * 是否支持某功能
     *
     * @param functionId 功能id
     */
    public abstract boolean isFunctionSupported(int functionId);


    /**
     * 调用某功能
     *
     * @param activity   功能上下文
     * @param functionId 功能id
     */
    public abstract String callFunction(Activity activity, int functionId);
}
