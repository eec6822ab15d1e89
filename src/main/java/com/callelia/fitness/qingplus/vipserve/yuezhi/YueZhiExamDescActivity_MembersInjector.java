/*
 * Fills the injected field of YueZhiExamDescActivity. injectMembers rejects a null instance, lets
 * the BaseActivity injector set the inherited fields first, then assigns a VipServeService taken
 * from the provider. create builds the injector the same way the constructor does.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueZhiExamDescActivity_MembersInjector implements MembersInjector<YueZhiExamDescActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<VipServeService> vipServeServiceProvider;

    public YueZhiExamDescActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.vipServeServiceProvider = vipServeServiceProvider;
    }

    @Override
    public void injectMembers(YueZhiExamDescActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector runs before the subclass field, so inherited dependencies are present
        // when vipServeService is assigned.
        supertypeInjector.injectMembers(instance);
        // Queries the provider on each call. Its binding decides whether the instance is new or
        // shared.
        instance.vipServeService = vipServeServiceProvider.get();
    }

    public static MembersInjector<YueZhiExamDescActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<VipServeService> vipServeServiceProvider) {
        return new YueZhiExamDescActivity_MembersInjector(supertypeInjector, vipServeServiceProvider);
    }
}
