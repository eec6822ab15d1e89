/*
 * A stateless Dagger factory backed by one enum constant; each get() builds a new IndexService
 * with the no-argument constructor.
 */
package com.callelia.fitness.business.recommend.remote;

import dagger.internal.Factory;

public enum IndexService_Factory implements Factory<IndexService> {
  INSTANCE;

  @Override
  public IndexService get() {  
    return new IndexService();
  }

  public static Factory<IndexService> create() {
    return INSTANCE;
  }
}
