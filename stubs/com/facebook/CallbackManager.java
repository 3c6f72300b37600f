// Stand-in for the Facebook SDK's callback manager (com.facebook; an outside sign-in and share service): the
// app hands it the activity results; the stand-ins answer their callbacks themselves, so no result is theirs.
package com.facebook;

import android.content.Intent;

public class CallbackManager {
    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
