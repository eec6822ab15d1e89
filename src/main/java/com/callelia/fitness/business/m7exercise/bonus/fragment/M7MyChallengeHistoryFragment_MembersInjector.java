/*
 * Fills the fragment's injected service field. injectMembers first runs the injector for the list
 * base class, then assigns a value from the service provider. create is a factory that takes the
 * same two dependencies.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyChallengeHistoryFragment_MembersInjector implements MembersInjector<M7MyChallengeHistoryFragment> {
  private final MembersInjector<BaseListFragment<MyChallengerDto>> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyChallengeHistoryFragment_MembersInjector(
      MembersInjector<BaseListFragment<MyChallengerDto>> supertypeInjector, Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyChallengeHistoryFragment instance) {
    // A null instance is rejected at once, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The fragment's init later replaces this value with the service from the application's
    // service helper.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyChallengeHistoryFragment> create(
      MembersInjector<BaseListFragment<MyChallengerDto>> supertypeInjector, Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyChallengeHistoryFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
