/*
 * Dagger member injector that fills the mineService field of a FeedPopupMenuView after first
 * running the injector for its LinearLayout supertype.
 */
package com.callelia.fitness.business.feed.view;

import android.widget.LinearLayout;

import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedPopupMenuView_MembersInjector
    implements MembersInjector<FeedPopupMenuView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public FeedPopupMenuView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FeedPopupMenuView instance) {
    // A null target is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Reads the provider on each call; whether the same MineService comes back depends on that
    // provider.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<FeedPopupMenuView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new FeedPopupMenuView_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
