/*
 * Shows a static information page with a title and a body text, and finishes when the back view is
 * clicked.
 */
package com.priladex.plus.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.util.StringResolver;

public class InfoActivity extends BaseActivity {
    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.ddEq)
    TextView infoText;


    /**
     * Plain start with no request code, so the caller gets no result back.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, InfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setViewText() {
        // The title comes from StringResolver.decode, while the body comes from a numeric string
        // id.
        titleText.setText(StringResolver.decode(new byte[]{},
                new byte[]{}));
        infoText.setText(StringResolver.getInstance().getString(0x401));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f13titles_handler;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the back id is registered, so the single case always applies.
     */
    @OnClick({R.id.dNVx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dNVx:
                finish();
        }
    }
}
