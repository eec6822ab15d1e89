/*
 * Dagger members injector for DietPlanActivity. It first runs the BaseActivity injector on the
 * instance and then sets the activity's thinService and dietService fields from their providers.
 * The static create method only wraps the three arguments in a new injector.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietPlanActivity_MembersInjector
    implements MembersInjector<DietPlanActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  private final Provider<DietService> dietServiceProvider;

  public DietPlanActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider,
      Provider<DietService> dietServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injector runs first, so base-class fields are set before the subclass fields
    // below.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() runs once per injection. Whether later calls return the same object
    // depends on how that provider is bound.
    instance.thinService = thinServiceProvider.get();
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietPlanActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider,
      Provider<DietService> dietServiceProvider) {
    return new DietPlanActivity_MembersInjector(supertypeInjector, thinServiceProvider, dietServiceProvider);
  }
}
