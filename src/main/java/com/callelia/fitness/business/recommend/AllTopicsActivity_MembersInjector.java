/*
 * Fills AllTopicsActivity's injected field. injectMembers first runs the BaseActivity injector so
 * inherited injected fields are set, then assigns indexService from its provider. The static
 * create method is a factory around the constructor.
 */
package com.callelia.fitness.business.recommend;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.business.recommend.remote.IndexService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllTopicsActivity_MembersInjector implements MembersInjector<AllTopicsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<IndexService> indexServiceProvider;

  public AllTopicsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IndexService> indexServiceProvider) {
    // These asserts take effect only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert indexServiceProvider != null;
    this.indexServiceProvider = indexServiceProvider;
  }

  @Override
  public void injectMembers(AllTopicsActivity instance) {
    // A null target is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected before the subclass field, matching the order in which
    // the class hierarchy declares them.
    supertypeInjector.injectMembers(instance);
    // A value is taken from the provider on every injection, and the provider's binding decides
    // which instance it returns.
    instance.indexService = indexServiceProvider.get();
  }

  public static MembersInjector<AllTopicsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<IndexService> indexServiceProvider) {
    return new AllTopicsActivity_MembersInjector(supertypeInjector, indexServiceProvider);
  }
}
