/*
 * Fills DietCategoryActivity's injected field. injectMembers rejects null with a
 * NullPointerException, runs the BaseActivity injector first and then sets dietService from its
 * provider. create is a static factory taking the same two arguments as the constructor.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietCategoryActivity_MembersInjector
    implements MembersInjector<DietCategoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<DietService> dietServiceProvider;

  public DietCategoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DietService> dietServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether that yields a shared instance
    // depends on how the provider was built.
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietCategoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<DietService> dietServiceProvider) {
    return new DietCategoryActivity_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
