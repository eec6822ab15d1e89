/*
 * Dagger factory for DietService held as one enum constant; each get call builds a new
 * DietService.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.remote;

import dagger.internal.Factory;

public enum DietService_Factory implements Factory<DietService> {
    INSTANCE;

    @Override
    public DietService get() {
        return new DietService();
    }

    public static Factory<DietService> create() {
        return INSTANCE;
    }
}
