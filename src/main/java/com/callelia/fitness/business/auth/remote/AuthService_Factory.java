/*
 * Enum-based Dagger factory: create returns the single INSTANCE, and each get call builds a new
 * AuthService.
 */
package com.callelia.fitness.business.auth.remote;

import dagger.internal.Factory;

public enum AuthService_Factory implements Factory<AuthService> {
    INSTANCE;

    @Override
    public AuthService get() {
        return new AuthService();
    }

    public static Factory<AuthService> create() {
        return INSTANCE;
    }
}
