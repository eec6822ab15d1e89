/*
 * Factory through which Dagger obtains ISlimService: get pulls a SlimServiceImpl from its
 * provider, passes it to ApplicationModule.provideISlimService and rejects a null result. Each get
 * asks the provider again, so any single-instance behaviour comes from the provider or component,
 * not from this class.
 */
package com.callelia.fitness.main.injector.modules;

import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.service.slim.SlimServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideISlimServiceFactory implements Factory<ISlimService> {
  private final ApplicationModule module;

  private final Provider<SlimServiceImpl> slimServiceProvider;

  public ApplicationModule_ProvideISlimServiceFactory(
      ApplicationModule module, Provider<SlimServiceImpl> slimServiceProvider) {
    // Asserts run only when assertions are enabled; without them a null module or provider
    // surfaces as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert slimServiceProvider != null;
    this.slimServiceProvider = slimServiceProvider;
  }

  @Override
  public ISlimService get() {
    ISlimService provided = module.provideISlimService(slimServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISlimService> create(
      ApplicationModule module, Provider<SlimServiceImpl> slimServiceProvider) {
    return new ApplicationModule_ProvideISlimServiceFactory(module, slimServiceProvider);
  }
}
