/*
 * Exposes ApplicationModule.provideAuthService as a Dagger Factory. get asks the module again on
 * every call and keeps nothing itself.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.auth.remote.AuthService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAuthServiceFactory implements Factory<AuthService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAuthServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public AuthService get() {
        AuthService authService = module.provideAuthService();
        // A null AuthService fails here at once, so a missing binding shows up at injection rather
        // than at first use.
        if (authService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return authService;
        }
    }

    public static Factory<AuthService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideAuthServiceFactory(module);
    }

}
