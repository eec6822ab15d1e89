package com.callelia.fitness.main.injector;

/**
 * <p>
 * Interface to be used by elements that have a Component.
 */
public interface HasComponent<C> {
    C getComponent();
}
