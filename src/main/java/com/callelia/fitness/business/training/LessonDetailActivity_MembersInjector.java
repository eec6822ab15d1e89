/*
 * Dagger members injector for LessonDetailActivity. It first delegates to the BaseActivity
 * injector, then assigns thinService and trainingService from their providers; create is the
 * factory that wires in the three dependencies.
 */
package com.callelia.fitness.business.training;

import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.EventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonDetailActivity_MembersInjector implements MembersInjector<LessonDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<EventService> thinServiceProvider;
  private final Provider<TrainingService> trainingServiceProvider;

  public LessonDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<EventService> thinServiceProvider, Provider<TrainingService> trainingServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
    this.trainingServiceProvider = trainingServiceProvider;
  }

  @Override
  public void injectMembers(LessonDetailActivity instance) {
    // A null activity is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the base activity's dependencies are in place
    // before this class's own fields are set. Each get() returns whatever the provider's scope
    // yields, which may be a shared or a new instance.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
    instance.trainingService = trainingServiceProvider.get();
  }

  public static MembersInjector<LessonDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<EventService> thinServiceProvider, Provider<TrainingService> trainingServiceProvider) {
    return new LessonDetailActivity_MembersInjector(supertypeInjector, thinServiceProvider, trainingServiceProvider);
  }
}
