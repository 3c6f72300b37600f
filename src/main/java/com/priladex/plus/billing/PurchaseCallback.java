/*
 * onFailure has an empty default body, so an implementation that only cares about success needs to
 * override onSuccess alone.
 */
package com.priladex.plus.billing;

/**
 * The answer of a billing call: onSuccess with what it brought (prices, a plan, whether a subscription is
 * held), onFailure with the error, if there is one.
 */
public interface PurchaseCallback {
    void onSuccess(Object data);

    default void onFailure(Object error) {
    }
}
