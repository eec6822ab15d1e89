/*
 * Fills the injected field of a DietCategoryFragment through dagger's MembersInjector.
 * injectMembers first runs the BaseFragment injector, so inherited fields are filled. It then sets
 * dietService from its provider, calling get once per injection. A null instance is rejected with
 * NullPointerException before anything is touched, and create is a static factory equal to the
 * constructor.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietCategoryFragment_MembersInjector
    implements MembersInjector<DietCategoryFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<DietService> dietServiceProvider;

  public DietCategoryFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DietService> dietServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public void injectMembers(DietCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.dietService = dietServiceProvider.get();
  }

  public static MembersInjector<DietCategoryFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<DietService> dietServiceProvider) {
    return new DietCategoryFragment_MembersInjector(supertypeInjector, dietServiceProvider);
  }
}
