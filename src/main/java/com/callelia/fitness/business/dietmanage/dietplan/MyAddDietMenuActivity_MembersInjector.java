/*
 * Dagger members injector for MyAddDietMenuActivity. It runs the BaseActivity injector on the
 * instance first and then assigns dietService and thinService from their providers, so both
 * services are set once injectMembers returns. create only wraps the three arguments in a new
 * injector.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAddDietMenuActivity_MembersInjector
    implements MembersInjector<MyAddDietMenuActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<DietService> dietServiceProvider;

  private final Provider<ThinService> thinServiceProvider;

  public MyAddDietMenuActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DietService> dietServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MyAddDietMenuActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass fields that follow.
    supertypeInjector.injectMembers(instance);
    // Each provider's get() is called once per injection. Whether the result is shared depends on
    // that provider's binding.
    instance.dietService = dietServiceProvider.get();
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<MyAddDietMenuActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DietService> dietServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    return new MyAddDietMenuActivity_MembersInjector(supertypeInjector, dietServiceProvider, thinServiceProvider);
  }
}
