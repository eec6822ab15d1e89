/*
 * Adapts the module's provideMineService() to Dagger's Factory interface. It holds the module in a
 * final field and passes every get() to it without caching.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideMineServiceFactory implements Factory<MineService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideMineServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public MineService get() {
        MineService mineService = module.provideMineService();
        // A null result ends in a NullPointerException rather than an injected null.
        if (mineService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return mineService;
        }
    }

    /**
     * Static shortcut equal to the constructor.
     */
    public static Factory<MineService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideMineServiceFactory(module);
    }

}
