/*
 * Wraps ApplicationModule.provideVipServeService in a Dagger Factory: create holds on to the
 * module, and get delegates to the module's provider method each time it runs.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideVipServeServiceFactory implements Factory<VipServeService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideVipServeServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public VipServeService get() {
        // Asks the module again on every get rather than remembering an instance; a null return is
        // refused with a NullPointerException instead of being injected.
        VipServeService vipServeService = module.provideVipServeService();
        if (vipServeService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return vipServeService;
        }
    }

    public static Factory<VipServeService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideVipServeServiceFactory(module);
    }

}
