/*
 * Dagger members injector for SearchTabFragment: it first lets the BaseFragment injector fill the
 * inherited fields, then sets indexService from its provider. create is the static factory taking
 * the same two dependencies.
 */
package com.callelia.fitness.business.search;

import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTabFragment_MembersInjector implements MembersInjector<SearchTabFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<IndexService> indexServiceProvider;

  public SearchTabFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexService> indexServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.indexServiceProvider = indexServiceProvider;
  }

  @Override
  public void injectMembers(SearchTabFragment instance) {
    // A null target fails fast with NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.indexService = indexServiceProvider.get();
  }

  public static MembersInjector<SearchTabFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<IndexService> indexServiceProvider) {
    return new SearchTabFragment_MembersInjector(supertypeInjector, indexServiceProvider);
  }
}
