/*
 * Fills the injected field of YueZhiCourseDetailActivity. injectMembers rejects a null instance,
 * runs the BaseActivity injector so inherited fields are set, then takes a VipServeService from
 * the provider. create is a static factory that does the same as the constructor.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueZhiCourseDetailActivity_MembersInjector implements MembersInjector<YueZhiCourseDetailActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<VipServeService> vipServeServiceProvider;

    public YueZhiCourseDetailActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.vipServeServiceProvider = vipServeServiceProvider;
    }

    @Override
    public void injectMembers(YueZhiCourseDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype runs first, so base fields exist before the subclass field is assigned.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every call. Whether that returns a new or a shared instance
        // depends on its binding.
        instance.vipServeService = vipServeServiceProvider.get();
    }

    public static MembersInjector<YueZhiCourseDetailActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
        return new YueZhiCourseDetailActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
    }
}
