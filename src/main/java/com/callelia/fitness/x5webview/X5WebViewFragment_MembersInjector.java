/*
 * Fills the injectable fields of an X5WebViewFragment. The BaseFragment injector runs first for
 * the inherited fields, then homeService is taken from its Provider. The static create method
 * builds the injector from those two collaborators, and injectMembers is then called once per
 * fragment instance.
 */
package com.callelia.fitness.x5webview;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.remote.HomeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class X5WebViewFragment_MembersInjector implements MembersInjector<X5WebViewFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HomeService> homeServiceProvider;

  public X5WebViewFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<HomeService> homeServiceProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null collaborator is
    // stored and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
  }

  @Override
  public void injectMembers(X5WebViewFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, so homeService is set after everything BaseFragment needs; each
    // call asks the provider again for a HomeService.
    supertypeInjector.injectMembers(instance);
    instance.homeService = homeServiceProvider.get();
  }

  public static MembersInjector<X5WebViewFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<HomeService> homeServiceProvider) {  
      return new X5WebViewFragment_MembersInjector(supertypeInjector, homeServiceProvider);
  }
}
