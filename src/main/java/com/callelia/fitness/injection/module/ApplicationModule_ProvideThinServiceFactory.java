/*
 * Forwards Dagger's requests for ThinService to the module's provideThinService(). The factory
 * keeps only that module and adds no caching, so each get() is one call into it.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.thin.remote.ThinService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideThinServiceFactory implements Factory<ThinService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideThinServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public ThinService get() {
        ThinService thinService = module.provideThinService();
        // Refusing null here surfaces a provider failure at lookup time.
        if (thinService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return thinService;
        }
    }

    public static Factory<ThinService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideThinServiceFactory(module);
    }

}
