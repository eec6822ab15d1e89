/*
 * Injects SiriPlanChooseActivity by running the BaseActivity injector on it first and then setting
 * thinService from its provider.
 */
package com.callelia.fitness.qingplus.thin;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiriPlanChooseActivity_MembersInjector
    implements MembersInjector<SiriPlanChooseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public SiriPlanChooseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // Both dependencies are required; the asserts check this only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(SiriPlanChooseActivity instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, so the activity's own field is set last.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<SiriPlanChooseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new SiriPlanChooseActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
