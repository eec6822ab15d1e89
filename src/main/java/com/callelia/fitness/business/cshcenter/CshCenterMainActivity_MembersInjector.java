/*
 * Injects CshCenterMainActivity's fields for Dagger. It first runs the BaseActivity injector, then
 * sets mainService from its provider. create is the factory that pairs the two, and injectMembers
 * rejects a null instance with NullPointerException.
 */
package com.callelia.fitness.business.cshcenter;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CshCenterMainActivity_MembersInjector implements MembersInjector<CshCenterMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<MainService> mainServiceProvider;

  public CshCenterMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainService> mainServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(CshCenterMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own field, so both are set once injection
    // returns.
    supertypeInjector.injectMembers(instance);
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<CshCenterMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MainService> mainServiceProvider) {
    return new CshCenterMainActivity_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
