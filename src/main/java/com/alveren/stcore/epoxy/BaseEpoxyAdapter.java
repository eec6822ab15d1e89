/*
 * Epoxy adapter whose model operations are re-declared public as overrides that only call super,
 * so the screens holding the adapter can call them. The added helpers work directly on the
 * inherited models list. Diffing is on by default, so notifyModelsChanged lets Epoxy work out
 * which rows changed instead of redrawing every row.
 */
package com.alveren.stcore.epoxy;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * EpoxyAdapter whose model operations are open to the screens that fill it.
 */
public class BaseEpoxyAdapter extends EpoxyAdapter {

    public BaseEpoxyAdapter() {
        this(true);
    }

    public BaseEpoxyAdapter(boolean enableDiffing) {
        if (enableDiffing) {
            // Diffing is turned on in the constructor, before any model is added.
            enableDiffing();
        }
    }

    public List<EpoxyModel<?>> getAlltModel() {
        // This returns the live list: adds or removes made through it go around the adapter's
        // notify calls.
        return models;
    }

    public List<EpoxyModel<?>> getCopyOfModels() {
        // A shallow copy: later adds and removes in the adapter leave it unchanged, but its models
        // are the same objects.
        return new ArrayList<>(models);
    }

    /** The model at this position, or null where there is none (after removeAllModel). */
    public EpoxyModel<?> getModel(int position) {
        // With 3 models, positions 0 to 2 return a model and -1 or 3 return null instead of
        // throwing.
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    @Override
    public int getModelPosition(EpoxyModel<?> model) {
        return super.getModelPosition(model);
    }

    @Override
    public void addModel(EpoxyModel<?> modelToAdd) {
        super.addModel(modelToAdd);
    }

    @Override
    public void addModels(EpoxyModel<?>... modelsToAdd) {
        super.addModels(modelsToAdd);
    }

    @Override
    public void addModels(Collection<? extends EpoxyModel<?>> modelsToAdd) {
        super.addModels(modelsToAdd);
    }

    @Override
    public void insertModelBefore(EpoxyModel<?> modelToInsert, EpoxyModel<?> modelToInsertBefore) {
        super.insertModelBefore(modelToInsert, modelToInsertBefore);
    }

    @Override
    public void insertModelAfter(EpoxyModel<?> modelToInsert, EpoxyModel<?> modelToInsertAfter) {
        super.insertModelAfter(modelToInsert, modelToInsertAfter);
    }

    @Override
    public void removeModel(EpoxyModel<?> model) {
        super.removeModel(model);
    }

    @Override
    public void removeAllAfterModel(EpoxyModel<?> model) {
        super.removeAllAfterModel(model);
    }

    /**
     * removeAllModel and clear both do the same as removeAllModels.
     */
    public void removeAllModel() {
        removeAllModels();
    }

    public void clear() {
        removeAllModels();
    }

    @Override
    public void notifyModelChanged(EpoxyModel<?> model) {
        super.notifyModelChanged(model);
    }

    @Override
    public void notifyModelsChanged() {
        super.notifyModelsChanged();
    }

    @Override
    public void showModel(EpoxyModel<?> model) {
        super.showModel(model);
    }

    @Override
    public void hideModel(EpoxyModel<?> model) {
        super.hideModel(model);
    }
}
