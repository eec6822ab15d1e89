/*
 * Dagger injector for the feed-item model. It runs the supertype injector first, then sets the
 * model's mineService by asking the provider on each injection.
 */
package com.callelia.fitness.qingplus.mine.focus.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedItemModel_MembersInjector implements MembersInjector<FeedItemModel> {
  private final MembersInjector<EpoxyModelWithHolder<FeedItemModel.FeedItemHolder>> supertypeInjector;

  private final Provider<MineService> mineServiceProvider;

  public FeedItemModel_MembersInjector(
      MembersInjector<EpoxyModelWithHolder<FeedItemModel.FeedItemHolder>> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null is stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FeedItemModel instance) {
    // A null instance fails fast with an explicit message before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  /**
   * Static factory taking the same two arguments as the constructor.
   */
  public static MembersInjector<FeedItemModel> create(
      MembersInjector<EpoxyModelWithHolder<FeedItemModel.FeedItemHolder>> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new FeedItemModel_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
