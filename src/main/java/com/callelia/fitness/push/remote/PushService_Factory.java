/*
 * Dagger factory whose single enum instance builds a new PushService on every get call.
 */
package com.callelia.fitness.push.remote;

import dagger.internal.Factory;

public enum PushService_Factory implements Factory<PushService> {
    INSTANCE;

    @Override
    public PushService get() {
        return new PushService();
    }

    public static Factory<PushService> create() {
        return INSTANCE;
    }
}
