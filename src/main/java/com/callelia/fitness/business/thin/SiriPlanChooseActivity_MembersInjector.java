/*
 * Dagger members injector for SiriPlanChooseActivity: injectMembers runs the BaseActivity injector
 * on the instance first, then sets thinService from its provider, and create builds the injector
 * from these two dependencies.
 */
package com.callelia.fitness.business.thin;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SiriPlanChooseActivity_MembersInjector implements MembersInjector<SiriPlanChooseActivity> {

    private final MembersInjector<BaseActivity> supertypeInjector;

    private final Provider<ThinService> thinServiceProvider;

    public SiriPlanChooseActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ThinService> thinServiceProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert thinServiceProvider != null;
        this.thinServiceProvider = thinServiceProvider;
    }

    @Override
    public void injectMembers(SiriPlanChooseActivity instance) {
        // A null instance is rejected before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is asked again on every injection; whether it hands back a shared instance
        // depends on its binding.
        instance.thinService = thinServiceProvider.get();
    }

    public static MembersInjector<SiriPlanChooseActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ThinService> thinServiceProvider) {
        return new SiriPlanChooseActivity_MembersInjector(supertypeInjector, thinServiceProvider);
    }
}
