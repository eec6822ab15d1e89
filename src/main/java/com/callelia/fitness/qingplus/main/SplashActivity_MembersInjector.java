/*
 * Fills SplashActivity's injected fields for Dagger. injectMembers first lets the BaseActivity
 * injector fill inherited fields, then sets mainService from its provider.
 */
package com.callelia.fitness.qingplus.main;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MainService> mainServiceProvider;

  public SplashActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<MainService> mainServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mainServiceProvider != null;
    this.mainServiceProvider = mainServiceProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    // Null input fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new provider.get() result is taken on every injection and is not cached here.
    instance.mainService = mainServiceProvider.get();
  }

  public static MembersInjector<SplashActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<MainService> mainServiceProvider) {  
    return new SplashActivity_MembersInjector(supertypeInjector, mainServiceProvider);
  }
}
