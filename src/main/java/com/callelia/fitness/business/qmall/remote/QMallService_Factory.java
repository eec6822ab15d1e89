/*
 * Dagger factory for QMallService held as a single enum constant; each get() call constructs a new
 * instance.
 */
package com.callelia.fitness.business.qmall.remote;

import dagger.internal.Factory;

public enum QMallService_Factory implements Factory<QMallService> {

    INSTANCE;

    @Override
    public QMallService get() {
        return new QMallService();
    }

    public static Factory<QMallService> create() {
        return INSTANCE;
    }

}
