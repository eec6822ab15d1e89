package com.callelia.fitness.util.observer;

import java.util.ArrayList;
import java.util.List;

/** The one event hub: every event posted here reaches each registered observer, in order. */
public class ClassConcrete {

    private static final ClassConcrete INSTANCE = new ClassConcrete();

    private final List<ClassObserver> observers = new ArrayList<>();

    public static ClassConcrete getInstance() {
        return INSTANCE;
    }

    public synchronized void addObserver(ClassObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void removeObserver(ClassObserver observer) {
        observers.remove(observer);
    }

    /** Hands the event to every observer; returns whether any of them consumed it. */
    public boolean postDataUpdate(Object object) {
        List<ClassObserver> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        boolean consumed = false;
        for (ClassObserver observer : copy) {
            consumed |= observer.onDataUpdate(object);
        }
        return consumed;
    }
}
