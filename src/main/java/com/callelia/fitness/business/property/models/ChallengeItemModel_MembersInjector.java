/*
 * Fills the injected field of a ChallengeItemModel. injectMembers first lets the supertype
 * injector handle inherited members, then takes a ThinService from the provider and stores it in
 * thinService; create is a static factory for the same object.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.business.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeItemModel_MembersInjector
    implements MembersInjector<ChallengeItemModel> {
  private final MembersInjector<EpoxyModelWithHolder<ChallengeItemModel.ViewHolder>> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public ChallengeItemModel_MembersInjector(
      MembersInjector<EpoxyModelWithHolder<ChallengeItemModel.ViewHolder>> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(ChallengeItemModel instance) {
    // A null instance is rejected with NullPointerException before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether models share one ThinService depends on the
    // provider's scope.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<ChallengeItemModel> create(
      MembersInjector<EpoxyModelWithHolder<ChallengeItemModel.ViewHolder>> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new ChallengeItemModel_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
