/*
 * Dagger member injector for AllPrizeChallengeActivity. injectMembers first runs the BaseActivity
 * injector on the instance, then fills thinService from its provider, so base-class fields are
 * ready before the subclass field. A null instance is rejected with a NullPointerException before
 * anything is injected.
 */
package com.callelia.fitness.business.plan;

import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPrizeChallengeActivity_MembersInjector implements MembersInjector<AllPrizeChallengeActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ThinService> thinServiceProvider;

    public AllPrizeChallengeActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.thinServiceProvider = thinServiceProvider;
    }

    @Override
    public void injectMembers(AllPrizeChallengeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            supertypeInjector.injectMembers(instance);
            // The provider is asked once per injection, so each activity receives whatever
            // instance the provider returns at that moment.
            instance.thinService = thinServiceProvider.get();
        }
    }

    public static MembersInjector<AllPrizeChallengeActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ThinService> thinServiceProvider) {
        return new AllPrizeChallengeActivity_MembersInjector(supertypeInjector, thinServiceProvider);
    }
}
