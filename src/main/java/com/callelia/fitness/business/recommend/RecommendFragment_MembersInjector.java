/*
 * Dagger members injector for RecommendFragment: injectMembers runs the BaseFragment injector for
 * inherited fields, then sets mIndexService from its provider, asking the provider once per call.
 */
package com.callelia.fitness.business.recommend;

import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector
    implements MembersInjector<RecommendFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<IndexService> mIndexServiceProvider;

  public RecommendFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexService> mIndexServiceProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mIndexServiceProvider != null;
    this.mIndexServiceProvider = mIndexServiceProvider;
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // A null target fails before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, then the field declared in RecommendFragment.
    supertypeInjector.injectMembers(instance);
    instance.mIndexService = mIndexServiceProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<RecommendFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexService> mIndexServiceProvider) {
    return new RecommendFragment_MembersInjector(supertypeInjector, mIndexServiceProvider);
  }
}
