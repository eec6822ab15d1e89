/*
 * Fills the injectable fields of a FeedDetailActivity. It first hands the instance to the injector
 * for its BaseActivity supertype, then sets the activity's mineService field from a provider. The
 * constructor and the static create factory only store these two collaborators, which the asserts
 * require to be non-null when assertions are enabled.
 */
package com.callelia.fitness.ui.community.exchange;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDetailActivity_MembersInjector implements MembersInjector<FeedDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public FeedDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(FeedDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so fields declared on BaseActivity are set before the
    // subclass's own field. The provider is queried once for each injection.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<FeedDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new FeedDetailActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
