/*
 * Dagger injector that runs the BaseActivity injector first, then sets mineService,
 * challengeService and thinService from their providers. A null instance is rejected with
 * NullPointerException.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BodyWeightRecordActivity_MembersInjector implements MembersInjector<BodyWeightRecordActivity> {
  /**
   * Injects the fields that BodyWeightRecordActivity inherits from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MineService> mineServiceProvider;
  private final Provider<ChallengeService> challengeServiceProvider;
  private final Provider<ThinService> thinServiceProvider;

  public BodyWeightRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mineServiceProvider = mineServiceProvider;
    this.challengeServiceProvider = challengeServiceProvider;
    this.thinServiceProvider = thinServiceProvider;
  }

  @Override
  public void injectMembers(BodyWeightRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the three service fields are set, so inherited state is
    // ready before the activity's own fields.
    supertypeInjector.injectMembers(instance);
    instance.mineService = mineServiceProvider.get();
    instance.challengeService = challengeServiceProvider.get();
    // Each field gets whatever its provider returns for this call; whether that is a shared
    // instance depends on the provider.
    instance.thinService = thinServiceProvider.get();
  }

  /**
   * Static factory that takes the same four arguments as the constructor.
   */
  public static MembersInjector<BodyWeightRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MineService> mineServiceProvider,
      Provider<ChallengeService> challengeServiceProvider,
      Provider<ThinService> thinServiceProvider) {
    return new BodyWeightRecordActivity_MembersInjector(supertypeInjector, mineServiceProvider, challengeServiceProvider, thinServiceProvider);
  }
}
