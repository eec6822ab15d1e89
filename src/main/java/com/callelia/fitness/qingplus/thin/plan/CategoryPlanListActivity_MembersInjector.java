/*
 * Fills the injected fields of a CategoryPlanListActivity. injectMembers lets the BaseActivity
 * injector fill the inherited fields, then sets thinService from its provider. create is a static
 * factory that builds the injector from the same two dependencies.
 */
package com.callelia.fitness.qingplus.thin.plan;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPlanListActivity_MembersInjector
    implements MembersInjector<CategoryPlanListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public CategoryPlanListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These null checks only run when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CategoryPlanListActivity instance) {
    // A null activity is rejected before any injection is done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled before thinService, so the supertype's injection always
    // completes first.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call; whether it returns a shared ThinService depends on its
    // binding.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CategoryPlanListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new CategoryPlanListActivity_MembersInjector(
        supertypeInjector, thinServiceProvider);
  }
}
