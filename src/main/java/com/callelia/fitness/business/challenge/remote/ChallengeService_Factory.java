/*
 * Enum singleton factory for injection; get builds a new ChallengeService on each call.
 */
package com.callelia.fitness.business.challenge.remote;

import dagger.internal.Factory;

public enum ChallengeService_Factory implements Factory<ChallengeService> {
  INSTANCE;

  @Override
  public ChallengeService get() {
    return new ChallengeService();
  }

  public static Factory<ChallengeService> create() {
    return INSTANCE;
  }
}
