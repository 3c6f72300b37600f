package net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one ad-server answer: ht_onNextAction gets the answer, ht_onError any failure.
 */
public abstract class HttpResultCallback<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        ht_onNextAction(t);
    }

    @Override
    public void onError(Throwable e) {
        ht_onError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void ht_onError(Throwable e);

    public abstract void ht_onNextAction(T response);
}
