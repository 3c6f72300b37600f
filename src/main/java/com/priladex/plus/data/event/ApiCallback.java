/*
 * Retrofit Callback that forwards onResponse to onResult and onFailure to onError; both hooks do
 * nothing by default, so a subclass overrides only the hooks it needs.
 */
package com.priladex.plus.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResult(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
    }

    public void onResult(Call<T> call, Response<T> response) {
    }

    public void onError(Call<T> call, Throwable t) {
    }
}
