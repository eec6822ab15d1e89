/*
 * Dagger-style member injector for BodyPhysiologyActivity: injectMembers first lets the
 * BaseActivity injector fill the inherited fields, then sets thinService from the provider.
 */
package com.callelia.fitness.ui.find.mydevice.weightingscale;

import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyPhysiologyActivity_MembersInjector implements MembersInjector<BodyPhysiologyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public BodyPhysiologyActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored as they are.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(BodyPhysiologyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first, so the subclass field is set on an instance whose base
    // part is already injected.
    supertypeInjector.injectMembers(instance);
    // Takes whatever the provider returns on this call; whether instances share one ThinService
    // depends on the provider.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<BodyPhysiologyActivity> create(MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {  
      return new BodyPhysiologyActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
