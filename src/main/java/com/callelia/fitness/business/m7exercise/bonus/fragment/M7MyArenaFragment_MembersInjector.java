/*
 * Fills the fragment's injected field for Dagger. The base list fragment's own members are
 * injected first, then m7Exercise from its provider. A null instance is rejected before anything
 * is injected. init() later overwrites m7Exercise with the service helper's instance.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.business.m7exercise.bonus.vo.UserChallengerDto;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyArenaFragment_MembersInjector implements MembersInjector<M7MyArenaFragment> {
  private final MembersInjector<BaseListFragment<UserChallengerDto>> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyArenaFragment_MembersInjector(
      MembersInjector<BaseListFragment<UserChallengerDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyArenaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  /**
   * Only wraps the two arguments. No injection happens until injectMembers() is called.
   */
  public static MembersInjector<M7MyArenaFragment> create(
      MembersInjector<BaseListFragment<UserChallengerDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyArenaFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
