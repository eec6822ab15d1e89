/*
 * Dagger factory whose single enum instance returns a new TrainingService from every get().
 */
package com.callelia.fitness.business.training.remote;

import dagger.internal.Factory;

public enum TrainingService_Factory implements Factory<TrainingService> {
  INSTANCE;

  @Override
  public TrainingService get() {
    return new TrainingService();
  }

  public static Factory<TrainingService> create() {
    return INSTANCE;
  }
}
