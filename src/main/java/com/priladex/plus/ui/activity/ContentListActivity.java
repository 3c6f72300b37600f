/*
 * Opens a screen that shows one content list. The static starters put a type and optionally a list
 * ID and genre into the intent. onCreate makes the status bar transparent with content drawn under
 * it, reads the extras back into the fields, and reports an analytics event. initView then wires
 * the toolbar, picks the title and places a ContentFragment built from those fields into the
 * container.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.ui.fragment.ContentFragment;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.EventReporter;

public class ContentListActivity extends BaseActivity {

    private int type;
    private String tabName;
    private String listID;
    private String genre;


    /**
     * Each overload adds one more extra to the intent; extras a caller leaves out are read back as
     * defaults in onCreate.
     */
    public static void startMyActivity(Context context, int type) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    public static void startMyActivity(Context context, int type, String listID) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), listID);
        context.startActivity(intent);
    }

    public static void startMyActivity(Context context, int type, String listID,
                                       String genre) {
        Intent intent = new Intent(context, ContentListActivity.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), listID);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), genre);
        context.startActivity(intent);
    }

    @BindView(R.id.dESs)
    Toolbar toolbar;
    @BindView(R.id.dlLf)
    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.j10feller_grumpily;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // view fill status bar
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The status bar colour below only takes effect with this flag set; with the
            // full-screen layout flags, content is drawn behind a fully transparent bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(0x00000000);
        }
        super.onCreate(savedInstanceState);
        // getIntExtra gives 0 when the extra is absent, and the check below turns that into type
        // 3.
        type = getIntent().getIntExtra(StringResolver.decode(new byte[]{}, new byte[]{}), 0);
        tabName = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        listID = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        genre = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));

        if (  type ==0 ){
            type = 3;
        }

        // With no tab name, a battery report and a timestamped record with empty strings are sent;
        // otherwise a four-field event is sent whose first field is "3" for type 1 and "4" for any
        // other type, e.g. type 2 gives "4".
        if (  TextUtils.isEmpty(tabName) ){
            EventReporter.reportBatteryEvent( type );
            EventReporter.appendRecordWithTimestamp( 3 ,"","","","",type);
        }else {
            EventReporter.reportFourFieldAlt( type == 1 ? "3" : "4","8",listID,tabName);

        }

        initView();
    }

    /**
     * Relies on the toolbar and titleView fields that ContentListActivity_ViewBinding assigns;
     * they are null until that binding has run.
     */
    private void initView() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title text id follows the app-wide feature flag: 30 when enabled, 124 otherwise.
        if (AppConfig.getInstance().isFeatureEnabled()) {
            titleView.setText(StringResolver.getInstance().getText( 30 ));
        } else {
            titleView.setText(StringResolver.getInstance().getText( 124 ));
        }

        ContentFragment fragment = ContentFragment.newInstance(type, genre, tabName, listID, true);//列表
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.dFQK, fragment);
        // The replace goes through even after the activity state was saved, but it is then not
        // restored when the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
