/*
 * Retrofit Callback that, on success or failure alike, passes the current wall-clock time in
 * milliseconds to an optional ProgressListener. It does nothing else with the result, so a
 * subclass that overrides either method must call super to keep that report.
 */
package com.priladex.plus.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {
    /**
     * Stays null until setProgressListener is called; both callbacks check for null before
     * reporting.
     */
    private ProgressListener progressListener;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (progressListener != null) {
            progressListener.onProgress(System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (progressListener != null) {
            progressListener.onProgress(System.currentTimeMillis());
        }
    }

    public interface ProgressListener {
        void onProgress(long progress);
    }
}
