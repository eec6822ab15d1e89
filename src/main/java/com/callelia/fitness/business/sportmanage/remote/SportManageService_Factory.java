/*
 * Enum-singleton Dagger factory; each get() call constructs a fresh SportManageService with its
 * no-argument constructor.
 */
package com.callelia.fitness.business.sportmanage.remote;

import dagger.internal.Factory;

public enum SportManageService_Factory implements Factory<SportManageService>{
    INSTANCE;

    @Override
    public SportManageService get() {
        return new SportManageService();
    }

    public static Factory<SportManageService> create() {
        return INSTANCE;
    }
}
