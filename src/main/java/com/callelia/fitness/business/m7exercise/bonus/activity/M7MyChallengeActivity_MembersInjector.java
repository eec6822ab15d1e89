/*
 * Dagger members injector for the challenge activity: it injects the BaseActivity members through
 * the supertype injector and then sets m7Exercise from its provider. create is the factory that
 * builds an injector from the two dependencies.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyChallengeActivity_MembersInjector implements MembersInjector<M7MyChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyChallengeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyChallengeActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are injected first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on every injection; whether it is a new service object
    // depends on how the provider is bound.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyChallengeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyChallengeActivity_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
