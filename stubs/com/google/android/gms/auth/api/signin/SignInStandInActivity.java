// Part of the Google sign-in stand-in (an outside sign-in service): the screen the sign-in intent opens. No
// account can be chosen here, so it ends at once with RESULT_CANCELED, and the caller's onActivityResult takes
// its failure path. It must be declared in the app's manifest.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInStandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
