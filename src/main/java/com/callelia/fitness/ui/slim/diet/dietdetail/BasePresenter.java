package com.callelia.fitness.ui.slim.diet.dietdetail;

/**
 * Interface for basic Presenter methods.
 */
public interface BasePresenter {

    /**
     * Entry point a view calls to begin the presenter's work.
     */
    void start();
}
