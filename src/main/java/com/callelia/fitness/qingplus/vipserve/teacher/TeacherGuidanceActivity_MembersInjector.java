/*
 * Fills the injectable members of a TeacherGuidanceActivity. The BaseActivity members are filled
 * first through the supertype injector, then the vipServeService field from its provider. A value
 * is fetched from the provider on every injectMembers call, so whether activities share one
 * service depends on how the provider is bound.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherGuidanceActivity_MembersInjector implements MembersInjector<TeacherGuidanceActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<VipServeService> vipServeServiceProvider;

  public TeacherGuidanceActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.vipServeServiceProvider = vipServeServiceProvider;
  }

  @Override
  public void injectMembers(TeacherGuidanceActivity instance) {
    // A null instance fails at once with a NullPointerException instead of reaching the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled before this class's own field, so the base activity's
    // injected state is already set when the service is assigned.
    supertypeInjector.injectMembers(instance);
    instance.vipServeService = vipServeServiceProvider.get();
  }

  public static MembersInjector<TeacherGuidanceActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VipServeService> vipServeServiceProvider) {
    return new TeacherGuidanceActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
  }
}
