/*
 * Dagger members injector for ChallengeHistoryActivity. injectMembers rejects a null instance,
 * runs the BaseActivity injector first, then sets challengeService from its provider. create is a
 * static factory over the constructor.
 */
package com.callelia.fitness.business.challenge;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeHistoryActivity_MembersInjector implements MembersInjector<ChallengeHistoryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeHistoryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public void injectMembers(ChallengeHistoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own field. Each injection calls the
    // provider's get() once.
    supertypeInjector.injectMembers(instance);
    instance.challengeService = challengeServiceProvider.get();
  }

  public static MembersInjector<ChallengeHistoryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeHistoryActivity_MembersInjector(supertypeInjector, challengeServiceProvider);
  }
}
