package com.callelia.fitness.main;

/**
 * Presenter of a G1 screen, told of its view's lifecycle.
 */
public interface Presenter {

    void resume();

    void pause();

    void destroy();
}
