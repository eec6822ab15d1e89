/*
 * Fills the injected members of a ServeIndexFragment. BaseFragment's members come first, through
 * the supertype injector, and then vipServeService comes from its provider. create is a static
 * factory that does the same as calling the constructor.
 */
package com.callelia.fitness.qingplus.vipserve;

import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServeIndexFragment_MembersInjector implements MembersInjector<ServeIndexFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public ServeIndexFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(ServeIndexFragment instance) {
    // A null instance fails at once with NullPointerException, before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so the fragment's own field is assigned last.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a new service or a shared one depends
    // on the provider.
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<ServeIndexFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new ServeIndexFragment_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
