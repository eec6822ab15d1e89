/*
 * Fills in the injected members of M7MyChallengeHistoryFragment. The injector for the
 * BaseListFragment supertype runs first, and then m7Exercise is set from its provider. create is a
 * static factory that wraps the constructor.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.bonus.vo.MyChallengerDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class M7MyChallengeHistoryFragment_MembersInjector implements MembersInjector<M7MyChallengeHistoryFragment> {
  private final MembersInjector<BaseListFragment<MyChallengerDto>> supertypeInjector;
  private final Provider<IM7ExerciseService> m7ExerciseProvider;

  public M7MyChallengeHistoryFragment_MembersInjector(
      MembersInjector<BaseListFragment<MyChallengerDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    // These checks only run when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert m7ExerciseProvider != null;
    this.m7ExerciseProvider = m7ExerciseProvider;
  }

  @Override
  public void injectMembers(M7MyChallengeHistoryFragment instance) {
    // A null instance fails at once with a clear message instead of failing inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.m7Exercise = m7ExerciseProvider.get();
  }

  public static MembersInjector<M7MyChallengeHistoryFragment> create(
      MembersInjector<BaseListFragment<MyChallengerDto>> supertypeInjector,
      Provider<IM7ExerciseService> m7ExerciseProvider) {
    return new M7MyChallengeHistoryFragment_MembersInjector(supertypeInjector, m7ExerciseProvider);
  }
}
