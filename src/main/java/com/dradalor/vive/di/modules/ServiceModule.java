/*
 * Dagger module that returns the Service passed to its constructor, so a component built with it
 * can inject that Service.
 */
package com.dradalor.vive.di.modules;

import android.app.Service;

import com.dradalor.vive.di.scopes.PerService;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private Service mService;

    public ServiceModule(Service mService) {
        this.mService = mService;
    }

    @PerService
    @Provides
    Service provideService() {
        return mService;
    }
}
