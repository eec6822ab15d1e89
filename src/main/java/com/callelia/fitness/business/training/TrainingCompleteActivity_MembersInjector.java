/*
 * Dagger members injector for TrainingCompleteActivity. injectMembers rejects a null instance,
 * runs the BaseActivity injector, then sets trainingService from its provider; create builds the
 * injector from those two dependencies.
 */
package com.callelia.fitness.business.training;

import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingCompleteActivity_MembersInjector implements MembersInjector<TrainingCompleteActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<TrainingService> trainingServiceProvider;

  public TrainingCompleteActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<TrainingService> trainingServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.trainingServiceProvider = trainingServiceProvider;
  }

  @Override
  public void injectMembers(TrainingCompleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before the subclass field, so both are set by the time
    // injectMembers returns. The provider decides whether trainingService is a shared or a new
    // instance.
    supertypeInjector.injectMembers(instance);
    instance.trainingService = trainingServiceProvider.get();
  }

  public static MembersInjector<TrainingCompleteActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<TrainingService> trainingServiceProvider) {
    return new TrainingCompleteActivity_MembersInjector(supertypeInjector, trainingServiceProvider);
  }
}
