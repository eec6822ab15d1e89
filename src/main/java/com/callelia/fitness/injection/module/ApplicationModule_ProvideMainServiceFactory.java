/*
 * Exposes ApplicationModule.provideMainService() as a Dagger Factory. Construct it, or call
 * create(), with the module, then call get(), which calls that method each time.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMainServiceFactory implements Factory<MainService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMainServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MainService get() {
        MainService mainService = module.provideMainService();
        // Null from the module stops here with a NullPointerException instead of being handed on.
        if (mainService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return mainService;
        }
    }

    public static Factory<MainService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMainServiceFactory(module);
    }

}
