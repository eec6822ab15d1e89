/*
 * Dagger members injector for FreeChallengeActivity: it first runs the BaseActivity injector, then
 * sets thinService by calling its provider once per injection.
 */
package com.callelia.fitness.business.thin;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeChallengeActivity_MembersInjector implements MembersInjector<FreeChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public FreeChallengeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(FreeChallengeActivity instance) {
    // A null activity fails fast with a NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<FreeChallengeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new FreeChallengeActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
