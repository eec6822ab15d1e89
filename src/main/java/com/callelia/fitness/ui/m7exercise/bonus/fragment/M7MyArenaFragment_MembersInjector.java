/*
 * Fills the injectable fields of an M7MyArenaFragment. injectMembers runs the injector for the
 * BaseListFragment<UserChallengerDto> supertype and then sets m7Exercise from the provider. create
 * is a static factory taking the same two dependencies as the constructor.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.vo.UserChallengerDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyArenaFragment_MembersInjector implements MembersInjector<M7MyArenaFragment> {
  private final MembersInjector<BaseListFragment<UserChallengerDto>> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyArenaFragment_MembersInjector(
      MembersInjector<BaseListFragment<UserChallengerDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    // These asserts only fire when Java assertions are enabled; without them a null dependency is
    // kept and fails when first used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert m7ExerciseProvider != null;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyArenaFragment instance) {
    // A null target throws NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass service field.
    supertypeInjector.injectMembers(instance);
    // A fresh get() call on the provider is made for each instance injected.
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyArenaFragment> create(
      MembersInjector<BaseListFragment<UserChallengerDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyArenaFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
