/*
 * Dagger factory for CommunityService, held as a single enum INSTANCE: create() returns that
 * instance, and each get() builds a new CommunityService.
 */
package com.callelia.fitness.business.community.remote;

import dagger.internal.Factory;

public enum  CommunityService_Factory implements Factory<CommunityService> {

    INSTANCE;

    @Override
    public CommunityService get() {
        return new CommunityService();
    }

    public static Factory<CommunityService> create() {
        return INSTANCE;
    }
}
