/*
 * Both results arrive as Object, so implementations cast to the concrete type they expect.
 */
package com.priladex.plus.core.pay.google;

/** The answer of a query of the purchases held: onSuccess with the list, onFailure with the store's result. */
public interface QueryCallback {
    void onSuccess(Object data);

    void onFailure(Object error);
}
