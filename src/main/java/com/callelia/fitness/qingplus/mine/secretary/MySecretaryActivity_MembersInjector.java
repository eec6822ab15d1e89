/*
 * Sets the injected fields of MySecretaryActivity: fields declared on BaseActivity first, then
 * mineService from its provider. Dagger's MembersInjector contract ties it to the activity's
 * getActivityComponent().inject call.
 */
package com.callelia.fitness.qingplus.mine.secretary;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySecretaryActivity_MembersInjector implements MembersInjector<MySecretaryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public MySecretaryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null providers are stored
    // as they are.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mineServiceProvider != null;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(MySecretaryActivity instance) {
    if (instance == null) {
      // Rejects a null target up front, before either injector touches it.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are filled before this class's own, and provider.get() runs on every
    // call.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<MySecretaryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider) {
    return new MySecretaryActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
