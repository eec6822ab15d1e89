/*
 * Dagger members injector for ChallengeDetailActivity. injectMembers first runs the BaseActivity
 * injector, then sets challengeService from its provider, which asks the provider for a new value
 * on every call.
 */
package com.callelia.fitness.business.challenge;

import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChallengeDetailActivity_MembersInjector
    implements MembersInjector<ChallengeDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public void injectMembers(ChallengeDetailActivity instance) {
    // A null instance fails fast with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, so the BaseActivity part is ready before this class's
    // field is set.
    supertypeInjector.injectMembers(instance);
    instance.challengeService = challengeServiceProvider.get();
  }

  /**
   * Static factory that returns a new injector over the two given dependencies.
   */
  public static MembersInjector<ChallengeDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeDetailActivity_MembersInjector(supertypeInjector, challengeServiceProvider);
  }
}
