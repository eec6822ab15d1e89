/*
 * Fills HomeFragment's two injected service fields. injectMembers rejects a null target, runs the
 * BaseFragment injector first so inherited fields are set, then assigns homeService and
 * eventService from their providers in that order. The static create method is a factory around
 * the constructor.
 */
package com.callelia.fitness.qingplus.home;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.remote.EventService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<HomeService> homeServiceProvider;
  private final Provider<EventService> eventServiceProvider;

  public HomeFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomeService> homeServiceProvider,
      Provider<EventService> eventServiceProvider) {
    // The asserts guard each provider only when JVM assertions are enabled; with assertions off, a
    // null provider is accepted here and only fails on its get call during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeServiceProvider != null;
    this.homeServiceProvider = homeServiceProvider;
    assert eventServiceProvider != null;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Throws before touching any field, so a null target is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, so fields declared in BaseFragment are already set when the
    // subclass services are assigned.
    supertypeInjector.injectMembers(instance);
    // Each service is fetched from its own provider at injection time rather than when this
    // injector is built.
    instance.homeService = homeServiceProvider.get();
    instance.eventService = eventServiceProvider.get();
  }

  public static MembersInjector<HomeFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<HomeService> homeServiceProvider,
      Provider<EventService> eventServiceProvider) {
    return new HomeFragment_MembersInjector(
        supertypeInjector, homeServiceProvider, eventServiceProvider);
  }
}
