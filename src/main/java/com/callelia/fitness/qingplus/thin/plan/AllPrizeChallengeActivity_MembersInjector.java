/*
 * Fills the injected fields of an AllPrizeChallengeActivity. injectMembers first lets the
 * BaseActivity injector fill the inherited fields, then sets thinService from its provider. create
 * is a static factory that builds the injector from the same two dependencies.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPrizeChallengeActivity_MembersInjector
    implements MembersInjector<AllPrizeChallengeActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public AllPrizeChallengeActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These null checks only run when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(AllPrizeChallengeActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so BaseActivity's fields are set before this class's own
    // field.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether activities share one ThinService depends on the
    // provider's binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<AllPrizeChallengeActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new AllPrizeChallengeActivity_MembersInjector(
        supertypeInjector, thinServiceProvider);
  }
}
