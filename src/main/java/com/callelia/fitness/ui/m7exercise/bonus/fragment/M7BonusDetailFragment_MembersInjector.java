/*
 * Fills the injectable fields of an M7BonusDetailFragment. injectMembers first runs the injector
 * for the BaseListFragment<BonusDetailDto> supertype, then stores a service taken from the
 * provider in m7Exercise. create builds the injector from the two dependencies.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.vo.BonusDetailDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7BonusDetailFragment_MembersInjector implements MembersInjector<M7BonusDetailFragment> {
  private final MembersInjector<BaseListFragment<BonusDetailDto>> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7BonusDetailFragment_MembersInjector(
      MembersInjector<BaseListFragment<BonusDetailDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert m7ExerciseProvider != null;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7BonusDetailFragment instance) {
    // A null fragment is rejected with NullPointerException before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injected instance.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7BonusDetailFragment> create(
      MembersInjector<BaseListFragment<BonusDetailDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7BonusDetailFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
