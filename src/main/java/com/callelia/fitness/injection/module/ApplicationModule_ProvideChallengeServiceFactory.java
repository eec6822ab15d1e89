/*
 * Adapts ApplicationModule.provideChallengeService to Dagger's Factory interface: create wraps a
 * module instance, and every get call asks that module for a ChallengeService and passes it on.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.challenge.remote.ChallengeService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideChallengeServiceFactory implements Factory<ChallengeService> {

    private final ApplicationModule module;

    public ApplicationModule_ProvideChallengeServiceFactory(ApplicationModule module){
        this.module = module;
    }

    @Override
    public ChallengeService get() {
        // No caching happens here: each get invokes the module method again, and a null result
        // becomes a NullPointerException instead of being injected.
        ChallengeService challengeService = module.provideChallengeService();
        if (challengeService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return challengeService;
        }
    }

    public static Factory<ChallengeService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideChallengeServiceFactory(module);
    }

}
