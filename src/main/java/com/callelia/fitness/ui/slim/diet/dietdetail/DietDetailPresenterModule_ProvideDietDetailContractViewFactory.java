package com.callelia.fitness.ui.slim.diet.dietdetail;

import dagger.internal.Factory;

/**
 * Supplies the view binding by calling the module's provider on each get(), so every request
 * returns the module's stored view; null is rejected because the provider is not marked nullable.
 */
public final class DietDetailPresenterModule_ProvideDietDetailContractViewFactory
        implements Factory<DietDetailContract.View> {
    private final DietDetailPresenterModule module;

    public DietDetailPresenterModule_ProvideDietDetailContractViewFactory(DietDetailPresenterModule module) {
        // Checked only when Java assertions are enabled; without them a null module fails later
        // inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public DietDetailContract.View get() {
        DietDetailContract.View provided = module.provideDietDetailContractView();
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point that wraps the given module in a new factory.
     */
    public static Factory<DietDetailContract.View> create(DietDetailPresenterModule module) {
        return new DietDetailPresenterModule_ProvideDietDetailContractViewFactory(module);
    }
}
