/*
 * Wraps ApplicationModule.provideCommunityService in a Dagger Factory. The component gets a
 * CommunityService by calling get, which goes to the module each time.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.community.remote.CommunityService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideCommunityServiceFactory implements Factory<CommunityService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideCommunityServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CommunityService get() {
        CommunityService communityService = module.provideCommunityService();
        // The provides method is not marked Nullable, so null is refused with a
        // NullPointerException rather than passed on.
        if (communityService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return communityService;
        }
    }

    public static Factory<CommunityService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideCommunityServiceFactory(module);
    }

}
