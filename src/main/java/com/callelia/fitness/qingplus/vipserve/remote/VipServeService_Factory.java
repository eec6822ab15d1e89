/*
 * Dagger factory held as one enum constant: create returns that constant, and each get call
 * constructs a new VipServeService.
 */
package com.callelia.fitness.qingplus.vipserve.remote;

import dagger.internal.Factory;

public enum VipServeService_Factory implements Factory<VipServeService> {
    INSTANCE;


    @Override
    public VipServeService get() {
        return new VipServeService();
    }

    public static Factory<VipServeService> create() {
        return INSTANCE;
    }
}
