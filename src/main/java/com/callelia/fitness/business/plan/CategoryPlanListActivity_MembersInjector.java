/*
 * Dagger members injector for CategoryPlanListActivity. injectMembers first runs the BaseActivity
 * injector for the inherited fields, then sets thinService from its provider. The constructor
 * checks its two arguments only with Java asserts, which take effect only when assertions are
 * enabled.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPlanListActivity_MembersInjector implements MembersInjector<CategoryPlanListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public CategoryPlanListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(CategoryPlanListActivity instance) {
    // A null instance fails at once with a clear message, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so the subclass's own field is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<CategoryPlanListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
      return new CategoryPlanListActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
