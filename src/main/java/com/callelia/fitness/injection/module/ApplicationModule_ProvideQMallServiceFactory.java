/*
 * Supplies QMallService to Dagger. On each get(), the module bound at construction is asked
 * through provideQMallService(), and its result is returned unchanged unless it is null.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.qmall.remote.QMallService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideQMallServiceFactory implements Factory<QMallService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideQMallServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public QMallService get() {
        QMallService qMallService = module.provideQMallService();
        // Null fails fast with a NullPointerException and the fixed message below.
        if (qMallService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return qMallService;
        }
    }

    public static Factory<QMallService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideQMallServiceFactory(module);
    }

}
