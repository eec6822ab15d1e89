/*
 * Injects the challenger list fragment. injectMembers runs the list base class injector first,
 * then sets m7Exercise from the provider. create builds the injector from these two dependencies.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.business.m7exercise.bonus.vo.ChallengerUserHeadDTO;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyChallengerUserListFragment_MembersInjector implements MembersInjector<M7MyChallengerUserListFragment> {
  private final MembersInjector<BaseListFragment<ChallengerUserHeadDTO>> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyChallengerUserListFragment_MembersInjector(
      MembersInjector<BaseListFragment<ChallengerUserHeadDTO>> supertypeInjector, Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyChallengerUserListFragment instance) {
    // A null instance fails with a NullPointerException before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The fragment's init overwrites this field with the service from the application's service
    // helper, so the provider's value is used only until init runs.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyChallengerUserListFragment> create(
      MembersInjector<BaseListFragment<ChallengerUserHeadDTO>> supertypeInjector, Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyChallengerUserListFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
