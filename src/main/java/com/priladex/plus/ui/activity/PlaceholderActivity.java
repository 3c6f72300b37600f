/*
 * Sets a layout and finishes at once in onCreate, so start() briefly brings up an activity that
 * closes itself; it extends plain Activity rather than BaseActivity.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.priladex.plus.R;

public class PlaceholderActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PlaceholderActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r12resources_referable);
        finish();
    }
}
