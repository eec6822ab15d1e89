/*
 * Fills a PlanGenerateChooseActivity's injected members. The base-class injector runs first, then
 * the thinService field receives what its provider returns. create is a static factory for the
 * same constructor.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanGenerateChooseActivity_MembersInjector implements MembersInjector<PlanGenerateChooseActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ThinService> thinServiceProvider;

    public PlanGenerateChooseActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.thinServiceProvider = thinServiceProvider;
    }

    @Override
    public void injectMembers(PlanGenerateChooseActivity instance) {
        // A null instance is rejected with an exception rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class members are injected before the subclass field, following the class
            // hierarchy.
            supertypeInjector.injectMembers(instance);
            instance.thinService = thinServiceProvider.get();
        }
    }

    public static MembersInjector<PlanGenerateChooseActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
        return new PlanGenerateChooseActivity_MembersInjector(supertypeInjector, thinServiceProvider);
    }
}
