/*
 * Dagger members injector for MyChoosingCourseActivity. It applies the BaseActivity injector
 * first, then assigns thinService from the provider.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyChoosingCourseActivity_MembersInjector implements MembersInjector<MyChoosingCourseActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ThinService> thinServiceProvider;

  public MyChoosingCourseActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(MyChoosingCourseActivity instance) {
    // Fails fast on a null instance before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass is injected before the subclass field. get() is called on every injection,
    // and how ThinService is scoped decides whether the same object comes back.
    supertypeInjector.injectMembers(instance);
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory with the same result as calling the constructor.
   */
  public static MembersInjector<MyChoosingCourseActivity> create(
      MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
    return new MyChoosingCourseActivity_MembersInjector(
        supertypeInjector, thinServiceProvider);
  }
}
