/*
 * Fills the injected fields of CompleteUserInfoActivity. injectMembers first runs the BaseActivity
 * injector and then sets mineService from its provider. A null instance raises
 * NullPointerException before anything is injected, and create is a static factory for the same
 * constructor.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompleteUserInfoActivity_MembersInjector implements MembersInjector<CompleteUserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;

  public CompleteUserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public void injectMembers(CompleteUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
  }

  public static MembersInjector<CompleteUserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<MineService> mineServiceProvider) {
    return new CompleteUserInfoActivity_MembersInjector(supertypeInjector, mineServiceProvider);
  }
}
