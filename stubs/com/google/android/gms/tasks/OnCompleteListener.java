// Stand-in for Play services' task listener (com.google.android.gms.tasks; outside services not served).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
