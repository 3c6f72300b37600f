/*
 * Gates entry to the app behind a typed code. Every edit to the code field is passed to
 * AppConfig.verifyCode together with the host activity. When the code is accepted, the main screen
 * opens with the host's launch extras and data, and the host activity finishes. The companion
 * binding class routes three clicks here: a terms page in WebViewActivity, a toast, and
 * ColorGameActivity. codeInput must be bound before onActivityCreated runs, because initView
 * dereferences it.
 */
package com.priladex.plus.ui.colorgame;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.mvc.activity.WebViewActivity;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.IntentLauncher;

public class CodeEntryFragment extends BaseFragment {

    @BindView(R.id.dFOs)
    EditText codeInput;

    @Override
    protected int getLayoutId() {
        return R.layout.o9observer_events;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached here, after super, so the view hierarchy and the bound
        // codeInput already exist.
        initView();
    }

    private void initView() {
        // Only afterTextChanged does any work. The check runs on every keystroke, so there is no
        // submit step and the code is accepted the moment the full text matches.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the entered code is accepted, continue to the main screen and close this one
                if (getActivity() != null && AppConfig.getInstance().verifyCode(editable.toString(), getActivity())) {
                    // Forwarding the launching intent's extras and data lets anything the host was
                    // started with reach the main screen unchanged.
                    IntentLauncher.openMainWithBundle(getActivity(), getActivity().getIntent().getExtras(), getActivity().getIntent().getData());
                    // Finishing removes this screen from the back stack, so Back from the main
                    // screen does not return to code entry.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.dOQd)
    public void onTermsClick() {
        // WebViewActivity reads the page address from the BUNDLE_URL extra.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.BUNDLE_URL, ApiUrls.TERMS_URL);
        startActivity(intent);
    }

    @OnClick(R.id.dJCv)
    public void onEmailClick() {
        // Shows a toast whose text comes from StringResolver.decode.
        ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick(R.id.dOQs)
    public void onPrivacyClick() {
        // Starts ColorGameActivity through its static helper instead of loading a web page.
        ColorGameActivity.startMyActivity(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
