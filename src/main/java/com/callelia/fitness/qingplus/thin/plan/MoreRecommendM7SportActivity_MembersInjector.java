/*
 * Dagger members injector for the more-challenges activity: it runs the BaseActivity injector
 * first, then sets thinService from its provider.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreRecommendM7SportActivity_MembersInjector implements MembersInjector<MoreRecommendM7SportActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public MoreRecommendM7SportActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null argument
    // surfaces later, at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MoreRecommendM7SportActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled before the subclass field, so anything the base injector sets
    // is already in place.
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether that returns a shared instance depends on the
    // provider's scope.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<MoreRecommendM7SportActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new MoreRecommendM7SportActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
