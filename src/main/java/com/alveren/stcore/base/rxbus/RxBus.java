package com.alveren.stcore.base.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.support.v4.app.Fragment;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Tagged event bus. register(target) subscribes each public method of the target annotated with
 * {@link RxBusReact}; post(event, tag) calls every registered method whose tag equals the given
 * tag and whose clazz accepts the event, with (event, tag) as arguments. A method that throws is reported and
 * loses its subscription; the bus goes on for the others. Where pages of one pager are built from one
 * fragment class, an event goes to the page that shows, not to its copies off screen.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<TaggedEvent, TaggedEvent> bus = new SerializedSubject<>(PublishSubject.<TaggedEvent>create());
    private final Map<Object, List<Subscription>> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event, String tag) {
        bus.onNext(new TaggedEvent(event, tag));
    }

    public synchronized void register(final Object target) {
        if (subscriptions.containsKey(target)) {
            return;
        }
        List<Subscription> list = new ArrayList<>();
        for (final Method method : target.getClass().getMethods()) {
            final RxBusReact react = method.getAnnotation(RxBusReact.class);
            if (react == null) {
                continue;
            }
            method.setAccessible(true); // a public method of a package-private holder class
            final String tag = react.tag();
            final Class clazz = react.clazz();
            list.add(bus.filter(e -> tag.equals(e.tag) && clazz.isInstance(e.event) && !offScreenCopy(target))
                    .subscribeOn(scheduler(react.subscribeOn()))
                    .observeOn(scheduler(react.observeOn()))
                    .subscribe(e -> invoke(method, target, e), Throwable::printStackTrace));
        }
        subscriptions.put(target, list);
    }

    public synchronized void unregister(Object target) {
        List<Subscription> list = subscriptions.remove(target);
        if (list != null) {
            for (Subscription subscription : list) {
                subscription.unsubscribe();
            }
        }
    }

    /** A pager's page that is not showing while a page of the same class is. */
    private synchronized boolean offScreenCopy(Object target) {
        if (!(target instanceof Fragment) || ((Fragment) target).getUserVisibleHint()) {
            return false;
        }
        for (Object other : subscriptions.keySet()) {
            if (other != target && other.getClass() == target.getClass() && ((Fragment) other).getUserVisibleHint()) {
                return true;
            }
        }
        return false;
    }

    private static void invoke(Method method, Object target, TaggedEvent e) {
        try {
            method.invoke(target, e.event, e.tag);
        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static Scheduler scheduler(String name) {
        switch (name) {
            case "mainThread":
                return AndroidSchedulers.mainThread();
            case "io":
                return Schedulers.io();
            case "computation":
                return Schedulers.computation();
            case "newThread":
                return Schedulers.newThread();
            default:
                return Schedulers.immediate();
        }
    }

    private static class TaggedEvent {
        final Object event;
        final String tag;

        TaggedEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
