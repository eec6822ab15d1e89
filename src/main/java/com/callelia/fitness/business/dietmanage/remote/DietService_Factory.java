/*
 * Dagger factory that returns a new, dependency-free DietService from every get call.
 */
package com.callelia.fitness.business.dietmanage.remote;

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
