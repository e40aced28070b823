/*
 * Gathers one channel's adapters behind a single factory, with one method for each service area:
 * activity, extension, payment, SDK and user.
 */
package com.solvolia.apiadapter;

/**
 * 渠道适配器工厂: each channel gives one implementation of every adapter interface.
 */
public interface IAdapterFactory {
    public IActivityAdapter adtActivity();

    public IExtendAdapter adtExtend();

    public IPayAdapter adtPay();

    public ISdkAdapter adtSdk();

    public IUserAdapter adtUser();
}
