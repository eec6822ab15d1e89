/*
 * Bridges ApplicationModule's provideHomeService() to Dagger's Factory contract. The module is
 * fixed at construction, and each get() makes one call to it with no caching of its own.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.qingplus.home.remote.HomeService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideHomeServiceFactory implements Factory<HomeService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideHomeServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public HomeService get() {
        HomeService homeService = module.provideHomeService();
        // A null result throws NullPointerException, which keeps null out of injected fields.
        if (homeService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return homeService;
        }
    }

    public static Factory<HomeService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideHomeServiceFactory(module);
    }

}
