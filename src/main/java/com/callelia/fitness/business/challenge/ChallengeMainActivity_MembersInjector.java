/*
 * Fills the dependency fields of a ChallengeMainActivity: injectMembers first passes the instance
 * to the BaseActivity injector, then sets challengeService from its provider, so base-class
 * members are in place before the challenge service is assigned. The static create builds the same
 * injector from the two collaborators.
 */
package com.callelia.fitness.business.challenge;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeMainActivity_MembersInjector implements MembersInjector<ChallengeMainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeMainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public void injectMembers(ChallengeMainActivity instance) {
    // A null activity is rejected at once, before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.challengeService = challengeServiceProvider.get();
  }

  public static MembersInjector<ChallengeMainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeMainActivity_MembersInjector(
        supertypeInjector, challengeServiceProvider);
  }
}
