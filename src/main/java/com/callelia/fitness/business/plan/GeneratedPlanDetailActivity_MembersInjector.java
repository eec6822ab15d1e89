/*
 * Dagger members injector for the plan detail activity. It first runs the BaseActivity injector on
 * the instance and then assigns thinService from its provider, so base members are ready before
 * the subclass field.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneratedPlanDetailActivity_MembersInjector implements MembersInjector<GeneratedPlanDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public GeneratedPlanDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(GeneratedPlanDetailActivity instance) {
    // A null instance fails at once with NullPointerException, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that pairs the two dependencies into a new injector.
   */
  public static MembersInjector<GeneratedPlanDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
      return new GeneratedPlanDetailActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
