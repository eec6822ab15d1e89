/*
 * Provides IndexService instances for Dagger by forwarding each get() to the stored module's
 * provideIndexService(). The module reference is final, so one factory always serves one module.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.recommend.remote.IndexService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIndexServiceFactory implements Factory<IndexService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideIndexServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public IndexService get() {
        IndexService indexService = module.provideIndexService();
        // A null provider result becomes an immediate NullPointerException with a fixed message.
        if (indexService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return indexService;
        }
    }

    public static Factory<IndexService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideIndexServiceFactory(module);
    }

}
