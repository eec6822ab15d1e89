/*
 * Wraps ApplicationModule.provideMyDeviceService as a Dagger Factory, so that the static create
 * method and get are the only way this binding reaches the module.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.mydevice.remote.MyDeviceService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMyDeviceServiceFactory implements Factory<MyDeviceService> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideMyDeviceServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MyDeviceService get() {
        // The module method runs on every get call; this class keeps no instance of its own, and
        // it rejects null with a NullPointerException.
        MyDeviceService myDeviceService = module.provideMyDeviceService();
        if (myDeviceService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return myDeviceService;
        }
    }

    public static Factory<MyDeviceService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMyDeviceServiceFactory(module);
    }
}
