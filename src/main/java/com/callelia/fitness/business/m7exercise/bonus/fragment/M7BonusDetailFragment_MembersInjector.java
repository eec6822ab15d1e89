/*
 * Fills an M7BonusDetailFragment's injected members. It first fills the fields BaseListFragment
 * declares, through the supertype injector, and then fills m7Exercise from its provider.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.business.m7exercise.bonus.vo.BonusDetailDto;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7BonusDetailFragment_MembersInjector implements MembersInjector<M7BonusDetailFragment> {
  private final MembersInjector<BaseListFragment<BonusDetailDto>> supertypeInjector;
  /**
   * Asked once per injectMembers call, so each injection gets whatever the provider supplies at
   * that moment.
   */
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7BonusDetailFragment_MembersInjector(
      MembersInjector<BaseListFragment<BonusDetailDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    this.supertypeInjector = supertypeInjector;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7BonusDetailFragment instance) {
    // A null fragment is rejected before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with the same two arguments.
   */
  public static MembersInjector<M7BonusDetailFragment> create(
      MembersInjector<BaseListFragment<BonusDetailDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7BonusDetailFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
