/*
 * Dagger members injector for M7BindWeChatActivity. Each injectMembers call rejects a null
 * instance with NullPointerException. It then lets the BaseActivity injector fill the inherited
 * members, and only afterwards assigns m7Exercise from a fresh provider get(). create wraps the
 * constructor as a static factory.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7BindWeChatActivity_MembersInjector implements MembersInjector<M7BindWeChatActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7BindWeChatActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7BindWeChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This order means m7Exercise is always assigned after the superclass members.
    supertypeInjector.injectMembers(instance);
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7BindWeChatActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7BindWeChatActivity_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
