/*
 * One shared PublishSubject, wrapped in a SerializedSubject, carries every event: post pushes into
 * it, and every accessor returns the same read-only view of it. Subscribers receive only events
 * posted after they subscribe. The static factory methods all return a fresh subscriber that
 * ignores events and completion and only logs errors under the tag RxBus.
 */
package com.priladex.plus.util;

import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's event bus on RxJava 1: post sends an event to everyone subscribed to toObservable().
 * The static subscribers end a chain whose work is done in its operators: they take the events
 * and log an error instead of throwing it.
 */
public class RxBus {

    private static final String TAG = "RxBus";

    private static final RxBus INSTANCE = new RxBus();

    /**
     * SerializedSubject lets post be called from several threads at once while subscribers still
     * receive one event at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        // With no subscriber the event is lost; nothing is kept for later subscribers.
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        // asObservable hides the subject, so holders of the stream cannot post into it or complete
        // it.
        return bus.asObservable();
    }

    public Observable<Object> asObservable() {
        return toObservable();
    }

    public Observable<Object> events() {
        return toObservable();
    }

    public Observable<Object> observeEvents() {
        return toObservable();
    }

    /** A new subscriber that takes every event and logs an error. */
    public static <T> Subscriber<T> defaultSubscriber() {
        // A new instance is made on each call, since an RxJava 1 Subscriber stays unsubscribed
        // once unsubscribed and cannot be reused.
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "event stream failed", e);
            }

            @Override
            public void onNext(T t) {
            }
        };
    }

    /**
     * This and every factory method below return the same kind of subscriber as defaultSubscriber,
     * whatever their names.
     */
    public static <T> Subscriber<T> defaultHandler() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> errorAction() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> errorHandler() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> getEmptySubscriber() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> getSubscriber() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> getScheduler() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> getMainScheduler() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> mainScheduler() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> scheduler() {
        return defaultSubscriber();
    }

    public static <T> Subscriber<T> getIoScheduler() {
        return defaultSubscriber();
    }
}
