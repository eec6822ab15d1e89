/*
 * Injects a SportRecordMainActivity. A null instance is rejected with NullPointerException.
 * Otherwise the BaseActivity injector runs first so inherited members are filled, and then
 * thinService is set from its provider. The provider is asked once per injection, so its scope
 * decides whether separate screens share one service.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportRecordMainActivity_MembersInjector implements MembersInjector<SportRecordMainActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ThinService> thinServiceProvider;

    public SportRecordMainActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.thinServiceProvider = thinServiceProvider;
    }

    @Override
    public void injectMembers(SportRecordMainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.thinService = thinServiceProvider.get();
    }

    public static MembersInjector<SportRecordMainActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
        return new SportRecordMainActivity_MembersInjector(supertypeInjector, thinServiceProvider);
    }
}
