/*
 * Injects a FoodRecordActivity: the BaseActivity injector fills the inherited members first, then
 * thinService is taken from its provider. Both dependencies are given at construction, and a null
 * activity throws NullPointerException.
 */
package com.callelia.fitness.qingplus.thin.diet;

import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.remote.ThinService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodRecordActivity_MembersInjector
        implements MembersInjector<FoodRecordActivity>{
        private final MembersInjector<BaseActivity> supertypeInjector;
private final Provider<ThinService> thinServiceProvider;

public FoodRecordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,Provider<ThinService> thinServiceProvider){

        assert supertypeInjector !=null;
        this.supertypeInjector=supertypeInjector;
        assert thinServiceProvider !=null;
        this.thinServiceProvider=thinServiceProvider;
        }

@Override
public void injectMembers(FoodRecordActivity instance){
        if(instance==null){
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each injection calls the provider's get, so whether activities share one service depends
        // on that provider.
        instance.thinService=thinServiceProvider.get();
        }

public static MembersInjector<FoodRecordActivity> create(MembersInjector<BaseActivity> supertypeInjector,Provider<ThinService> thinServiceProvider){
        return new FoodRecordActivity_MembersInjector(supertypeInjector,thinServiceProvider);
        }
        }
