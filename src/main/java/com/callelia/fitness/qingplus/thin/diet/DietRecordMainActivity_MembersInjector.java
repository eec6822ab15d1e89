/*
 * Dagger MembersInjector for DietRecordMainActivity: it lets BaseActivity's injector fill the
 * inherited fields first, then sets thinService from its provider.
 */
package com.callelia.fitness.qingplus.thin.diet;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DietRecordMainActivity_MembersInjector implements MembersInjector<DietRecordMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public DietRecordMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
    // These asserts only run when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert thinServiceProvider != null;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(DietRecordMainActivity instance) {  
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that wraps the constructor.
   */
  public static MembersInjector<DietRecordMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {  
      return new DietRecordMainActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
