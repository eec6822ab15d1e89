/*
 * A Dagger members injector for FeedItemModel. It first runs the injector for the Epoxy base
 * class, then sets the model's mineService field from a provider. create is the factory that
 * builds it from both dependencies.
 */
package com.callelia.fitness.business.focus.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedItemModel_MembersInjector
    implements MembersInjector<FeedItemModel> {
  private final MembersInjector<EpoxyModelWithHolder<FeedItemModel.FeedItemHolder>> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public FeedItemModel_MembersInjector(
      MembersInjector<EpoxyModelWithHolder<FeedItemModel.FeedItemHolder>> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FeedItemModel instance) {
    // Fails fast with a NullPointerException so a missing model is not silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so each model gets whatever instance the provider
    // returns at that time.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<FeedItemModel> create(
      MembersInjector<EpoxyModelWithHolder<FeedItemModel.FeedItemHolder>> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new FeedItemModel_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
