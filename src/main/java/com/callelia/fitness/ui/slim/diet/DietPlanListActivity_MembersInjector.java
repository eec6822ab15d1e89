/*
 * Injects a DietPlanListActivity in two steps: the BaseActivity injector fills the inherited
 * fields first, then the diet service field is set from its provider. The constructor and the
 * static factory only store these two collaborators, and no work happens until injectMembers is
 * called.
 */
package com.callelia.fitness.ui.slim.diet;

import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.IDietService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietPlanListActivity_MembersInjector implements MembersInjector<DietPlanListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IDietService> dietServiceProvider;

  public DietPlanListActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<IDietService> dietServiceProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dietServiceProvider != null;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field, so the base injection never sees a
    // half-filled subclass.
    supertypeInjector.injectMembers(instance);
    // get() is called again on every injection, so whether activities share one service instance
    // depends on how the provider is bound.
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietPlanListActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<IDietService> dietServiceProvider) {  
      return new DietPlanListActivity_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
