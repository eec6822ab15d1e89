/*
 * Dagger members injector for MoreRecommendM7SportActivity. It first runs the BaseActivity
 * injector on the instance, then sets thinService from its provider.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreRecommendM7SportActivity_MembersInjector implements MembersInjector<MoreRecommendM7SportActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public MoreRecommendM7SportActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MoreRecommendM7SportActivity instance) {
    // Null is rejected before anything is injected, so a failed call changes nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first. The provider is asked on every call, so whether
    // instances share one ThinService depends on how it is bound.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory doing the same as the constructor.
   */
  public static MembersInjector<MoreRecommendM7SportActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new MoreRecommendM7SportActivity_MembersInjector(
        supertypeInjector, thinServiceProvider);
  }
}
