/*
 * Hands out the UC channel's five adapters. Each method returns that adapter's shared singleton,
 * so every call yields the same object. State such as SdkAdapter's stored activity and SDK handle
 * therefore persists across calls.
 */
package com.solvolia.apiadapter.uc;

import com.solvolia.apiadapter.IActivityAdapter;
import com.solvolia.apiadapter.IAdapterFactory;
import com.solvolia.apiadapter.IExtendAdapter;
import com.solvolia.apiadapter.IPayAdapter;
import com.solvolia.apiadapter.ISdkAdapter;
import com.solvolia.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

    @Override
    public IActivityAdapter adtActivity() {
        return ActivityAdapter.getInstance();
    }

    @Override
    public IExtendAdapter adtExtend() {
        return ExtendAdapter.getInstance();
    }

    @Override
    public IPayAdapter adtPay() {
        return PayAdapter.getInstance();
    }


    @Override
    public ISdkAdapter adtSdk() {
        return SdkAdapter.getInstance();
    }


    @Override
    public IUserAdapter adtUser() {
        return UserAdapter.getInstance();
    }
}
