// Stand-in for the Facebook SDK's callback (com.facebook; an outside sign-in and share service).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
