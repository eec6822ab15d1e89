/*
 * Wraps ApplicationModule so Dagger can obtain a DietService through the Factory interface. The
 * constructor or create() binds one module, and every get() asks provideDietService() again
 * without caching.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.dietmanage.remote.DietService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideDietServiceFactory implements Factory<DietService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideDietServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public DietService get() {
        DietService dietService = module.provideDietService();
        // Null is refused here, so a missing service fails when it is first requested rather than
        // later where it is used.
        if (dietService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return dietService;
        }
    }

    public static Factory<DietService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideDietServiceFactory(module);
    }

}
