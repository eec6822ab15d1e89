/*
 * Dagger member injector for BodyPhysiologyActivity. It runs the BaseActivity injector on the
 * instance first, then sets its thinService field from the provider. create is the factory used to
 * build it.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyPhysiologyActivity_MembersInjector implements MembersInjector<BodyPhysiologyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public BodyPhysiologyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  /**
   * A null instance throws NullPointerException. The supertype members are filled before the
   * subclass field, so base-class state is set first.
   */
  @Override
  public void injectMembers(BodyPhysiologyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection; whether each call returns a new ThinService depends on the
    // provider's binding scope.
    instance.thinService = thinServiceProvider.get();
  }

  public static MembersInjector<BodyPhysiologyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new BodyPhysiologyActivity_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
