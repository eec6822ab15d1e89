/*
 * Fills the injected field of MySecretaryActivity: injectMembers first runs the BaseActivity
 * injector so inherited fields are set, then assigns mineService from its provider, taking
 * whatever the provider returns on each call.
 */
package com.callelia.fitness.business.secretary;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySecretaryActivity_MembersInjector
    implements MembersInjector<MySecretaryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MySecretaryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MySecretaryActivity instance) {
    // A null activity fails with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MySecretaryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new MySecretaryActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
