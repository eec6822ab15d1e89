/*
 * Fills a MobileBindingActivity's injected members. Everything BaseActivity declares goes first,
 * through the supertype injector, and then authService comes from its provider. create builds an
 * injector from the same two dependencies.
 */
package com.callelia.fitness.business.auth;

import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileBindingActivity_MembersInjector implements MembersInjector<MobileBindingActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AuthService> authServiceProvider;

    public MobileBindingActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
        this.supertypeInjector = supertypeInjector;
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public void injectMembers(MobileBindingActivity instance) {
        // A null instance throws instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.supertypeInjector.injectMembers(instance);
            // Asks the provider on every injection, so each activity gets whatever instance the
            // provider returns at that moment.
            instance.authService = authServiceProvider.get();
        }
    }

    public static MembersInjector<MobileBindingActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<AuthService> authServiceProvider) {
        return new MobileBindingActivity_MembersInjector(supertypeInjector, authServiceProvider);
    }
}
