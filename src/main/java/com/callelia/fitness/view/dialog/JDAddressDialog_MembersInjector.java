/*
 * Dagger members injector for JDAddressDialog: it runs the Dialog supertype injector and then
 * assigns qMallService from its Provider.
 */
package com.callelia.fitness.view.dialog;

import android.app.Dialog;

import com.callelia.fitness.business.qmall.remote.QMallService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDAddressDialog_MembersInjector implements MembersInjector<JDAddressDialog> {
  private final MembersInjector<Dialog> supertypeInjector;
  private final Provider<QMallService> qMallServiceProvider;

  public JDAddressDialog_MembersInjector(
      MembersInjector<Dialog> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.qMallServiceProvider = qMallServiceProvider;
  }

  @Override
  public void injectMembers(JDAddressDialog instance) {
    // A null instance fails with NullPointerException before either injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs before the field is assigned.
    supertypeInjector.injectMembers(instance);
    instance.qMallService = qMallServiceProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<JDAddressDialog> create(
      MembersInjector<Dialog> supertypeInjector,
      Provider<QMallService> qMallServiceProvider) {
    return new JDAddressDialog_MembersInjector(supertypeInjector, qMallServiceProvider);
  }
}
