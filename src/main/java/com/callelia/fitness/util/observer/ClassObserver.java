package com.callelia.fitness.util.observer;

/** A screen that listens for the in-app events that ClassConcrete hands on. */
public interface ClassObserver {

    /** Handles the event; returns whether this observer consumed it. */
    boolean onDataUpdate(Object object);

    void postDataUpdate(Object object);
}
