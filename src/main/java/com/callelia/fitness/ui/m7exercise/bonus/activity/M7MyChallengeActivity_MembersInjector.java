/*
 * Fills M7MyChallengeActivity's injectable field. injectMembers first runs the BaseActivity
 * injector on the instance, then sets m7Exercise from its provider, calling get once per
 * injection. create is a static factory that calls the same constructor.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyChallengeActivity_MembersInjector implements MembersInjector<M7MyChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyChallengeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert m7ExerciseProvider != null;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyChallengeActivity instance) {
    // A null activity fails fast with a NullPointerException before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyChallengeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyChallengeActivity_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
