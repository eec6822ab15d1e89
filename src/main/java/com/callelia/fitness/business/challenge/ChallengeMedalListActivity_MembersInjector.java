/*
 * Fills the dependency fields of a ChallengeMedalListActivity: injectMembers runs the BaseActivity
 * injector first, then assigns challengeService from its provider, so base-class members are in
 * place before the service. create is a static factory taking the same two collaborators.
 */
package com.callelia.fitness.business.challenge;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeMedalListActivity_MembersInjector implements MembersInjector<ChallengeMedalListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeMedalListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public void injectMembers(ChallengeMedalListActivity instance) {
    // A null activity is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is the field loadData later uses to fetch medals, so the list page depends on this
    // assignment.
    instance.challengeService = challengeServiceProvider.get();
  }

  public static MembersInjector<ChallengeMedalListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeMedalListActivity_MembersInjector(
        supertypeInjector, challengeServiceProvider);
  }
}
