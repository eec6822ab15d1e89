/*
 * Fills the injectable fields of an M7MyChallengerUserListFragment. It first delegates to the
 * injector for the BaseListFragment<ChallengerUserHeadDTO> base type, then sets the fragment's
 * m7Exercise field from an IM7ExerciseService provider. Both collaborators are fixed at
 * construction, and the static create method is the factory that builds one.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.vo.ChallengerUserHeadDTO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyChallengerUserListFragment_MembersInjector
    implements MembersInjector<M7MyChallengerUserListFragment> {
  private final MembersInjector<BaseListFragment<ChallengerUserHeadDTO>>
      supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyChallengerUserListFragment_MembersInjector(
      MembersInjector<BaseListFragment<ChallengerUserHeadDTO>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert m7ExerciseProvider != null;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyChallengerUserListFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own field, so the base part is ready
    // before m7Exercise is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so each fragment gets whatever the provider hands
    // out at that moment.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyChallengerUserListFragment> create(
      MembersInjector<BaseListFragment<ChallengerUserHeadDTO>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyChallengerUserListFragment_MembersInjector(
        supertypeInjector, m7ExerciseProvider);
  }
}
