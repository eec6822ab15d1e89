/*
 * Exposes ApplicationModule.provideSportManageService through Dagger's Factory interface; create
 * stores the module, and get forwards to its provider method.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.sportmanage.remote.SportManageService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideSportManageServiceFactory implements Factory<SportManageService> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideSportManageServiceFactory(ApplicationModule module){
        this.module = module;
    }

    @Override
    public SportManageService get() {
        // Any caching for the @Singleton binding has to come from elsewhere, because this call
        // builds a fresh result every time; a null is rejected with a NullPointerException.
        SportManageService sportManageService = module.provideSportManageService();
        if (sportManageService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return sportManageService;
        }
    }

    public static Factory<SportManageService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideSportManageServiceFactory(module);
    }
}
