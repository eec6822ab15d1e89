/*
 * Fills PhotoHistoryListFragment's injected fields. It first runs the supertype injector for
 * BaseFragment's fields, then sets mineService from its provider. A null instance is rejected with
 * NullPointerException before anything is assigned. create is a static factory with the same
 * arguments as the constructor.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoHistoryListFragment_MembersInjector implements MembersInjector<PhotoHistoryListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public PhotoHistoryListFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(PhotoHistoryListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype injector returns, so BaseFragment's fields are already filled
    // when mineService is set.
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<PhotoHistoryListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new PhotoHistoryListFragment_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
