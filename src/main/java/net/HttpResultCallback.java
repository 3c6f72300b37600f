/*
 * Turns an RxJava Observer into two callbacks: every onNext value goes to onResult and an error
 * goes to onFailure. Subscription and completion are ignored, so the Disposable is not kept and
 * the call cannot be cancelled through this object.
 */
package net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one ad-server answer: onResult gets the answer, onFailure any failure.
 */
public abstract class HttpResultCallback<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(Throwable e);

    public abstract void onResult(T response);
}
