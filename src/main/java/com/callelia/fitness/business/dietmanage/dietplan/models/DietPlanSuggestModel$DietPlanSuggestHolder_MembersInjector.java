/*
 * Fills the dependencies of a diet suggestion holder. injectMembers first runs the injector for
 * the BaseEpoxyHolder fields and then sets thinService from its provider, so the base fields are
 * in place before the subclass field.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DietPlanSuggestModel$DietPlanSuggestHolder_MembersInjector implements MembersInjector<DietPlanSuggestModel.DietPlanSuggestHolder> {
  private final MembersInjector<BaseEpoxyHolder> supertypeInjector;

  private final Provider<ThinService> thinServiceProvider;

  public DietPlanSuggestModel$DietPlanSuggestHolder_MembersInjector(
      MembersInjector<BaseEpoxyHolder> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietPlanSuggestModel.DietPlanSuggestHolder instance) {
    // A null instance is rejected here before it reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether holders share one ThinService depends on how
    // the provider is scoped.
    instance.thinService = thinServiceProvider.get();
  }

  // Factory that stores both arguments as they are passed.
  public static MembersInjector<DietPlanSuggestModel.DietPlanSuggestHolder> create(
      MembersInjector<BaseEpoxyHolder> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new DietPlanSuggestModel$DietPlanSuggestHolder_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
