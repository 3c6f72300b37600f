/*
 * A phone-number entry screen: the user picks a dialing code and enters a number to request a
 * verification code. On creation it fetches the country list and preselects the row whose index-2
 * value matches the device's country ISO code, keeping that row's index-3 value as the tag of
 * countryCodeText. Tapping the code row opens a full-screen, searchable list (cached after the
 * first fetch), and picking a row rewrites the text and tag. Sending joins the tag and the trimmed
 * number, starts a 60-second countdown and requests a code; on success it opens
 * VerifyPhoneActivity with that number and the source received at launch.
 */
package com.priladex.plus.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.network.DetailedCallback;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.data.bean.CountryCodeBean;
import com.priladex.plus.ui.adapter.CountryAdapter;
import com.priladex.plus.ui.popwindow.FullScreenPopup;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：输入手机号验证码界面
 */
public class PhoneCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.dHzN)
    TextView titleText;
    @BindView(R.id.dBgS)
    TextView countryCodeText;
    @BindView(R.id.drRn)
    EditText phoneEditText;
    @BindView(R.id.dfUd)
    ImageView backButton;
    @BindView(R.id.dKyc)
    TextView descriptionText;
    @BindView(R.id.dLSR)
    TextView sendCodeButton;
    @BindView(R.id.dmlE)
    TextView errorText;

    /**
     * Source string read from the launching intent and passed unchanged to VerifyPhoneActivity.
     */
    private String mSource;
    /**
     * Country list from the last successful fetch; each row is a list of strings where index 2 is
     * shown as the label and index 3 is the dialing code.
     */
    private CountryCodeBean countryCodeBeans;
    /**
     * Rows matching the popup's search text; it is cleared on every edit and each time the popup
     * opens.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    /**
     * Stores the source under the same key expression that onCreate reads with; the two
     * expressions must stay identical or mSource arrives as null.
     */
    public static void startActivity(Context activity,String mSource) {
        Intent intent = new Intent(activity, PhoneCodeActivity.class);
        intent.putExtra(ByteHelper.toKey(ByteHelper.decrypt(new byte[]{}, new byte[]{})),mSource);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n7welcomed_atlanta;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // Texts are looked up by numeric id; id 774 is also used by the countdown and
        // setNextTvPhone, so the button label stays the same across states.
        titleText.setText(ByteHelper.getInstance().getString(793));
        sendCodeButton.setText(ByteHelper.getInstance().getString(774));
        descriptionText.setText(ByteHelper.getInstance().getString(1134));
        errorText.setTextColor(ResourceUtils.getColor(R.color.aDx));
        errorText.setText(ByteHelper.getInstance().getString(1137));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSource = this.getIntent().getStringExtra(ByteHelper.toKey(ByteHelper.decrypt(new byte[]{}, new byte[]{})));
        initView();
        getCountryCode2();
    }

    /**
     * Uses the cached list when it has at least one row, so repeat taps open the popup without a
     * network call; otherwise it fetches, caches and then shows the list, and a failure only shows
     * a toast.
     */
    private void getCountryCode() {
        if (countryCodeBeans != null) {
            List<List<String>> datas = countryCodeBeans.data;
            if (datas != null && datas.size() > 0) {
                showDialog1(countryCodeBeans);
                return;
            }
        }
        ApiRequests.fetchRecentList(new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                countryCodeBeans = JsonParser.fromJson(response, CountryCodeBean.class);
                showDialog1(countryCodeBeans);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * Unlike getCountryCode, this always fetches and only preselects; no popup is shown.
     */
    private void getCountryCode2() {
        ApiRequests.fetchRecentList(new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                countryCodeBeans = JsonParser.fromJson(response, CountryCodeBean.class);
                String simCountryIso = ScreenUtils.getCountryIso(ResourceUtils.getContext());
                if (countryCodeBeans != null) {
                    if (countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                        // Every row whose index-2 value equals the device ISO code, ignoring case,
                        // overwrites the text and tag, so the last match wins; with no match both
                        // stay unchanged.
                        for (List<String> strings : countryCodeBeans.data) {
                            if (strings.get(2).toLowerCase().equals(simCountryIso.toLowerCase())){
                                countryCodeText.setText(strings.get(2)+" "+strings.get(3));
                                // The tag, not the displayed text, is what setPhoneSeanCode puts
                                // in front of the number.
                                countryCodeText.setTag(strings.get(3));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });

    }

    private void initView() {
        countryCodeText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        //获取验证码
        sendCodeButton.setOnClickListener(this);

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides the error text. The check counts untrimmed characters: "1234"
                // makes the button clickable and "123" does not, while setPhoneSeanCode later
                // trims.
                errorText.setVisibility(View.INVISIBLE);
                String phone = PhoneCodeActivity.this.phoneEditText.getText().toString();
                if (!TextUtils.isEmpty(phone) && phone.length() >= 4) {
                    sendCodeButton.setClickable(true);
                    sendCodeButton.setTextColor(ResourceUtils.getColor(R.color.agW));
                    sendCodeButton.setBackground(ResourceUtils.getDrawable(R.drawable.o23content_navigation));
                } else {
                    sendCodeButton.setClickable(false);
                    sendCodeButton.setTextColor(ResourceUtils.getColor(R.color.afl));
                    sendCodeButton.setBackground(ResourceUtils.getDrawable(R.drawable.c10rate_banish));
                }
            }
        });
    }

    //设置获取验证码按钮文字
    private void setNextTvPhone() {
        sendCodeButton.setText(ByteHelper.getInstance().getString(774));
    }

    /**
     * Stops with an error message when the trimmed number is empty; otherwise prefixes the tag
     * with no separator, e.g. tag "44" and number "1234" give "441234". If no tag has been set
     * yet, nothing is sent.
     */
    private void setPhoneSeanCode() {
        String phoneNum = phoneEditText.getText().toString().trim();

        boolean flag = true;

        if (TextUtils.isEmpty(phoneNum)) {
            flag = false;
            errorText.setText(ByteHelper.getInstance().getString(1052));
        } else {
            errorText.setText("");
        }

        if (!flag) {
            return;
        }

        String code = (String) countryCodeText.getTag();
        if (!TextUtils.isEmpty(code)) {
            getVCode(code + phoneNum);
        }

    }

    /**
     * Ticks once per second for 60 seconds: each tick disables the button and shows the label with
     * the remaining seconds, e.g. 59000 ms left gives "(59)"; onFinish re-enables it and restores
     * the plain label.
     */
    CountDownTimer countDownTimerPhone = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            String TEXT1 = ByteHelper.getInstance().getString(774);
            sendCodeButton.setEnabled(false);
            sendCodeButton.setText(TEXT1 + "(" + millisUntilFinished / 1000 + ")");

        }

        public void onFinish() {
            sendCodeButton.setEnabled(true);
            setNextTvPhone();
        }
    };

    /**
     * 请求发送验证码
     *
     * @param phone 区号加手机号
     */
    public void getVCode(final String phone) {
        showProgressDialog(0);
        // The countdown starts before the request is sent, so it runs for the full minute whatever
        // the response.
        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }
        // Each of the three outcomes dismisses the progress dialog: success opens the verification
        // screen, onFailed shows a toast, and onDetail shows the message inline in a different
        // colour.
        ApiRequests.fetchMediaPage(phone, 1, new DetailedCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog();
                errorText.setText("");
                ToastUtils.show(ByteHelper.decrypt(new byte[]{}, new byte[]{}));
                VerifyPhoneActivity.startActivity(PhoneCodeActivity.this, phone, mSource, "", 0);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onDetail(int code, String msg, String data) {
                dismissProgressDialog();
                errorText.setText(msg);
                errorText.setTextColor(ResourceUtils.getColor(R.color.acM));
                // The text watcher sets this view to INVISIBLE on the next edit, so the message
                // stays only until the number changes.
                errorText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id to back, send and dialing-code actions.
        switch (view.getId()) {
            case R.id.dfUd:
                finish();
                break;
            case R.id.dLSR:
                //验证码
                setPhoneSeanCode();
                break;
            case R.id.dBgS:
                //区号
                getCountryCode();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup on each call, first listing every row of the given bean.
     */
    private void showDialog1(CountryCodeBean countryCodeBeans) {
        Countrydatas.clear();
        View popView = LayoutInflater.from(this).inflate(R.layout.t25publish_subtitle, null);
        FullScreenPopup fullScreenPopup = new FullScreenPopup(popView, null);
        PopupWindow popupWindow1 = fullScreenPopup.getPopupWindow();
        RecyclerView user_form_list = popView.findViewById(R.id.dKci);
        EditText contract_et = popView.findViewById(R.id.dAcj);
        View outSideView = popView.findViewById(R.id.dBmM);
        IconImageView contract_iv = popView.findViewById(R.id.drQC);
        contract_iv.setMyImageDrawable(289);
        contract_et.setHint(ByteHelper.getInstance().getString(1065));
        LinearLayoutManager layoutManager = new LinearLayoutManager(PhoneCodeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        user_form_list.setLayoutManager(layoutManager);
        CountryAdapter countryAdapter = new CountryAdapter(PhoneCodeActivity.this);
        countryAdapter.setDatas(countryCodeBeans.data);
        countryAdapter.setItemClickLister(new CountryAdapter.CountryItemClickListener() {
            @Override
            public void onItemClick(List<String> bean) {
                // Writes the same text and tag format as getCountryCode2, then closes the popup.
                countryCodeText.setText(bean.get(2) + " " + bean.get(3));
                countryCodeText.setTag(bean.get(3));
                popupWindow1.dismiss();
            }
        });
        user_form_list.setAdapter(countryAdapter);

        contract_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A row matches when the input is a case-insensitive prefix of index 1, of index
                // 2, or of index 3 after its first character; the else-if chain adds each row at
                // most once. E.g. input "4" matches an index-3 value "+44" because substring(1, 2)
                // is "4". The length checks keep the substring calls in range, strictly less for
                // index 3 because its first character is skipped.
                Countrydatas.clear();
                String s = editable.toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    for (List<String> datum : countryCodeBeans.data) {
                        String data1 = datum.get(1);
                        String data2 = datum.get(2);
                        String data3 = datum.get(3);
                        int length = s.length();
                        if (length <= data1.length() && data1.substring(0, length).toLowerCase().equals(s.toLowerCase())) {
                            Countrydatas.add(datum);
                        } else if (length <= data2.length() && data2.substring(0, length).toLowerCase().equals(s.toLowerCase())) {
                            Countrydatas.add(datum);
                        } else if (length < data3.length() && data3.substring(1, length + 1).toLowerCase().equals(s.toLowerCase())) {
                            Countrydatas.add(datum);
                        }
                    }
                    // The adapter gets the shared Countrydatas list itself, which the next edit
                    // clears and refills.
                    countryAdapter.setDatas(Countrydatas);
                    countryAdapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    // Empty search text restores the full list.
                    countryAdapter.setDatas(countryCodeBeans.data);
                    countryAdapter.notifyDataSetChanged();
                }
            }
        });

        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the popup's root view closes it.
                popupWindow1.dismiss();
            }
        });

        // Registering a listener makes this view clickable, so taps on it are consumed there and
        // do not reach the root's dismiss listener.
        outSideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
