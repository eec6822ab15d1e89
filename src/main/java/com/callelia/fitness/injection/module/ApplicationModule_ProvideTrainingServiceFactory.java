/*
 * Lets Dagger obtain TrainingService. The factory stores one module, and get() asks its
 * provideTrainingService() for an instance on every call, keeping no copy of its own.
 */
package com.callelia.fitness.injection.module;

import com.callelia.fitness.business.training.remote.TrainingService;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideTrainingServiceFactory implements Factory<TrainingService> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideTrainingServiceFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public TrainingService get() {
        TrainingService trainingService = module.provideTrainingService();
        // A null from the module is not passed on; it throws a NullPointerException with the fixed
        // message.
        if (trainingService == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return trainingService;
        }
    }

    public static Factory<TrainingService> create(ApplicationModule module) {
        return new ApplicationModule_ProvideTrainingServiceFactory(module);
    }

}
