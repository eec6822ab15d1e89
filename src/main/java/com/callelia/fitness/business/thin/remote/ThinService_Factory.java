package com.callelia.fitness.business.thin.remote;

import dagger.internal.Factory;

/**
 * This class is responsible for supplying values according to an
 * {@link javax.inject.Inject}-annotated constructor. It creates and injects a new instance of {@code
 * ThinService} whenever {@link Factory#get()} is invoked.
 */
public enum ThinService_Factory implements Factory<ThinService> {
    /**
     * A single enum constant, so one shared factory.
     */
    INSTANCE;

    @Override
    public ThinService get() {
        // Builds a new ThinService on every get().
        return new ThinService();
    }

    public static Factory<ThinService> create() {
        return INSTANCE;
    }
}
