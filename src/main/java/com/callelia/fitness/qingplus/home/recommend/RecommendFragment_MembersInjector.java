/*
 * Fills RecommendFragment's injected field. injectMembers rejects a null target, runs the
 * BaseFragment injector first so inherited fields are set, then assigns mIndexService from its
 * provider. The static create method is a factory around the constructor.
 */
package com.callelia.fitness.qingplus.home.recommend;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.recommend.remote.IndexService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<IndexService> mIndexServiceProvider;

  public RecommendFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexService> mIndexServiceProvider) {
    // The asserts catch null providers only when JVM assertions are enabled; otherwise the null is
    // stored and fails at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mIndexServiceProvider != null;
    this.mIndexServiceProvider = mIndexServiceProvider;
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so BaseFragment's fields are ready before the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // RecommendFragment.init calls the activity component's inject before its first refresh, and
    // that call is what assigns this field.
    instance.mIndexService = mIndexServiceProvider.get();
  }

  public static MembersInjector<RecommendFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexService> mIndexServiceProvider) {
    return new RecommendFragment_MembersInjector(supertypeInjector, mIndexServiceProvider);
  }
}
