package com.callelia.fitness.ui.slim.diet.dietdetail;

/**
 * Interface for basic View methods.
 */
public interface BaseView<T> {

    /**
     * Sets the presenter to be able to communicate with it
     */
    void setPresenter(T presenter);
}
