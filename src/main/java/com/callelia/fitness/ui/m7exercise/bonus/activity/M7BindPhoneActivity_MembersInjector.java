/*
 * Injects an M7BindPhoneActivity by first running the BaseActivity injector for inherited members
 * and then assigning m7Exercise from its provider; create just wraps the constructor.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7BindPhoneActivity_MembersInjector implements MembersInjector<M7BindPhoneActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7BindPhoneActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    // These asserts take effect only with assertions enabled; otherwise a null collaborator is
    // stored and fails later at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert m7ExerciseProvider != null;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called once per injection, and instance identity depends on how
    // IM7ExerciseService is bound. M7BindPhoneActivity.init later replaces this value.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7BindPhoneActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7BindPhoneActivity_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
