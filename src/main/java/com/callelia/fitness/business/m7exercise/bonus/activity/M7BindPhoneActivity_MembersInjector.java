/*
 * Dagger members injector for M7BindPhoneActivity. injectMembers first runs the injector for
 * BaseActivity's fields and then sets m7Exercise from the provider, calling get() once per
 * injection. A null instance throws NullPointerException before either step. The static create
 * method builds the same injector as the constructor.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7BindPhoneActivity_MembersInjector implements MembersInjector<M7BindPhoneActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7BindPhoneActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, so the subclass field is always set after them.
    supertypeInjector.injectMembers(instance);
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7BindPhoneActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7BindPhoneActivity_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
