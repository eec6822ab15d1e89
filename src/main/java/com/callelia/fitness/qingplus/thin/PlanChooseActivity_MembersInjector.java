/*
 * Fills the injected fields of a PlanChooseActivity for Dagger. BaseActivity's fields go first
 * through the supertype injector, and thinService is then set from its provider. A null instance
 * is rejected with a NullPointerException before anything is touched. The constructor and create
 * do nothing beyond storing the two collaborators.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanChooseActivity_MembersInjector implements MembersInjector<PlanChooseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public PlanChooseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(PlanChooseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injection runs first so everything BaseActivity receives is in place before the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<PlanChooseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new PlanChooseActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
