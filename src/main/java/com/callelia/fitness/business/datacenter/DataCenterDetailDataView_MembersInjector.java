/*
 * Injects DataCenterDetailDataView by first running the injector for its LinearLayout supertype
 * and then setting thinService from its provider.
 */
package com.callelia.fitness.business.datacenter;

import android.widget.LinearLayout;

import com.callelia.fitness.business.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataCenterDetailDataView_MembersInjector
    implements MembersInjector<DataCenterDetailDataView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public DataCenterDetailDataView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  /**
   * Null is rejected with a NullPointerException. The supertype's members are filled before
   * thinService, and a fresh provider lookup is made on each call.
   */
  @Override
  public void injectMembers(DataCenterDetailDataView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * This factory only wraps the two arguments. Nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<DataCenterDetailDataView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<ThinService> thinServiceProvider) {
    return new DataCenterDetailDataView_MembersInjector(supertypeInjector, thinServiceProvider);
  }
}
