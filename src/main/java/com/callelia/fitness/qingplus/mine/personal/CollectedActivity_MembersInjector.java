/*
 * Injects a CollectedActivity: it rejects a null instance, lets the BaseActivity injector fill the
 * inherited fields first, then sets mineService by calling its provider on each injection. The
 * static create builds an injector from these two dependencies.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectedActivity_MembersInjector implements MembersInjector<CollectedActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public CollectedActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(CollectedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<CollectedActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new CollectedActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
