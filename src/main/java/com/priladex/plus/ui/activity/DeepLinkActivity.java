/*
 * Shows no screen of its own. All handling happens in IntentLauncher.openHomeAndFinish, which
 * onCreate calls with this activity.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.priladex.plus.util.IntentLauncher;

/**
 * Takes the links and files that are opened with the app and hands them on to the main screen.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentLauncher.openHomeAndFinish(this);
    }
}
