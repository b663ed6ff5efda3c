/*
 * Dagger factory that supplies ResponseHandler instances by asking its held provider for a Context
 * and passing it straight to the ResponseHandler constructor.
 */
package com.altarel.hdm.data.handler;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseHandler_Factory implements Factory<ResponseHandler> {
    private final Provider<Context> applicationProvider;

    public ResponseHandler_Factory(Provider<Context> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ResponseHandler get() {
        // Each call builds a new ResponseHandler, and the provider is asked again every time, so
        // whether the Context is shared depends only on what the provider returns.
        return newInstance(applicationProvider.get());
    }

    public static ResponseHandler_Factory create(Provider<Context> applicationProvider) {
        return new ResponseHandler_Factory(applicationProvider);
    }

    public static ResponseHandler newInstance(Context application) {
        return new ResponseHandler(application);
    }
}
