// Stand-in for Play services' task listener (com.google.android.gms.tasks; outside services not served).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
