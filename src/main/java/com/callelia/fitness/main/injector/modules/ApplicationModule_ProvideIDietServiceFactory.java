/*
 * Factory through which Dagger obtains IDietService: get pulls a DietServiceImpl from its
 * provider, passes it to ApplicationModule.provideIDietService and rejects a null result. Each get
 * asks the provider again, so any single-instance behaviour comes from the provider or component,
 * not from this class.
 */
package com.callelia.fitness.main.injector.modules;

import com.callelia.fitness.service.slim.DietServiceImpl;
import com.callelia.fitness.service.slim.IDietService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIDietServiceFactory implements Factory<IDietService> {
  private final ApplicationModule module;

  private final Provider<DietServiceImpl> dietServiceProvider;

  public ApplicationModule_ProvideIDietServiceFactory(
      ApplicationModule module, Provider<DietServiceImpl> dietServiceProvider) {
    // Asserts run only when assertions are enabled; without them a null module or provider
    // surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert dietServiceProvider != null;
    this.dietServiceProvider = dietServiceProvider;
  }

  @Override
  public IDietService get() {
    IDietService provided = module.provideIDietService(dietServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDietService> create(
      ApplicationModule module, Provider<DietServiceImpl> dietServiceProvider) {
    return new ApplicationModule_ProvideIDietServiceFactory(module, dietServiceProvider);
  }
}
