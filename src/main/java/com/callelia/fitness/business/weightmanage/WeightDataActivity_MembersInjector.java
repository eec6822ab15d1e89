/*
 * Fills the injectable fields of a WeightDataActivity. The BaseActivity injector runs first for
 * the inherited fields, then thinService is taken from its Provider. The static create method
 * builds the injector from those two collaborators, and injectMembers is then called once per
 * activity instance.
 */
package com.callelia.fitness.business.weightmanage;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightDataActivity_MembersInjector implements MembersInjector<WeightDataActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public WeightDataActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null collaborator is
    // stored and only fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(WeightDataActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, so the activity's own field is set after everything
    // BaseActivity needs. Each call asks the provider again, and whether that yields a shared or a
    // fresh ThinService depends on the provider.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<WeightDataActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
      return new WeightDataActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
