/*
 * Dagger factory for AuthService; its single enum constant returns a new AuthService on every
 * get() call.
 */
package com.callelia.fitness.qingplus.auth.remote;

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
