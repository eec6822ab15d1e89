package com.callelia.fitness.qingplus.mine.remote;

import dagger.internal.Factory;

/**
 * This class is responsible for supplying values according to an
 * {@link javax.inject.Inject}-annotated constructor. It creates and injects a new instance of {@code
 * MineService} whenever {@link Factory#get()} is invoked.
 */
public enum MineService_Factory implements Factory<MineService> {
    /**
     * A single enum constant, so one shared factory.
     */
    INSTANCE;

    @Override
    public MineService get() {
        // Builds a new MineService on every get().
        return new MineService();
    }

    public static Factory<MineService> create() {
        return INSTANCE;
    }
}
