/*
 * Shows a full-width dialog at the bottom of the screen with an on/off toggle stored under
 * TextConstants.banish, a row of shortcuts built from AppConfig pages, and a confirm button.
 * onCreate reads the stored toggle state, builds the shortcut list and sets which sections are
 * visible; after that, tapping the toggle only flips the in-memory enabled flag. Confirming calls
 * onDisable on the callback. If the settings section is visible, it also saves the flag and sends
 * DownloadService a foreground or stop action to match, and then it dismisses. The three service
 * helpers share one pattern: an Intent carrying a DownloadService action, started as a foreground
 * service on API 26 and later.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.CategoryItem;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.ui.adapter.ShortcutAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

public class LoggingBanishDialog extends BaseDialog
{

    @BindView(R.id.deKp)
    IconImageView toggleIcon;
    @BindView(R.id.dbDF)
    LinearLayout settingsContainer;
    @BindView(R.id.dMhu)
    TextView titleText;
    @BindView(R.id.dLGG)
    RecyclerView shortcutList;
    @BindView(R.id.dqoy)
    TextView hintText;
    private ShortcutAdapter adapter;
    private Callback2 callback;
    /**
     * Starts as true, but onCreate overwrites it from the stored preference, and toggle taps
     * change only this field until confirm saves it.
     */
    boolean enabled = true;
    /**
     * When false the settings section with the toggle is hidden, and confirming then skips the
     * saving and the service calls.
     */
    private boolean showContainer;

    public LoggingBanishDialog(Context context, boolean showContainer)
    {
        super(context, R.style.NoBackGroundDialog);
        this.showContainer = showContainer;
    }

    /**
     * Needs more than nine pages because indices up to 9 are read; with fewer pages, or a null
     * list, the adapter gets no data. Only loop indices 0 to 7 add an item, so any page count
     * above nine gives exactly eight shortcuts.
     */
    private void loadShortcuts()
    {
        if (AppConfig.getInstance().pages != null && AppConfig.getInstance().pages.size() > 9)
        {
            List<String> data = AppConfig.getInstance().pages;
            ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
            String nice1 = StringResolver.getInstance().getString(1120);
            String nice2 = StringResolver.getInstance().getString(1127);
            String nice3 = StringResolver.getInstance().getString(1130);
            String nice4 = StringResolver.getInstance().getString(1115);
            String nice5 = StringResolver.getInstance().getString(1125);
            String nice6 = StringResolver.getInstance().getString(1114);
            String nice7 = StringResolver.getInstance().getString(82);
            String nice8 = StringResolver.decode(new byte[]{}, new byte[]{});
            // Each item takes its url from a fixed page index that differs from its list position:
            // item 0 uses pages[7], item 1 pages[6], item 2 pages[4], item 3 pages[8], item 4
            // pages[9] and item 5 pages[5].
            for (int i = 0; i < data.size(); i++)
            {
                CategoryItem it = new CategoryItem();
                // The cover values for items 0 to 7 are 0, 1, 2, 6, 7, 3, 4, 5, so each cover goes
                // with its label and not with the list position.
                switch (i)
                {
                    case 0:
                        it.name = nice1;
                        it.url = data.get(7);
                        it.cover = 0;
                        items.add(it);
                        break;
                    case 1:
                        it.name = nice2;
                        it.cover = 1;
                        it.url = data.get(6);
                        items.add(it);
                        break;
                    case 2:
                        it.name = nice3;
                        it.cover = 2;
                        it.url = data.get(4);
                        items.add(it);
                        break;
                    case 3:
                        it.name = nice7;
                        it.cover = 6;
                        it.url = data.get(8);
                        items.add(it);
                        break;
                    case 4:
                        it.name = nice8;
                        it.url = data.get(9);
                        it.cover = 7;
                        items.add(it);
                        break;
                    case 5:
                        it.name = nice4;
                        it.cover = 3;
                        it.url = data.get(5);
                        items.add(it);
                        break;
                    case 6:
                        it.name = nice5;
                        it.cover = 4;
                        // Items 6 and 7 pick between two pages by mode: primary mode takes
                        // pages[2] and pages[0], and any other mode takes pages[3] and pages[1].
                        if (AppConfig.getInstance().isPrimaryMode())
                            it.url = data.get(2);
                        else
                            it.url = data.get(3);
                        items.add(it);
                        break;
                    case 7:
                        it.name = nice6;
                        it.cover = 5;
                        if (AppConfig.getInstance().isPrimaryMode())
                            it.url = data.get(0);
                        else
                            it.url = data.get(1);
                        items.add(it);
                        break;

                    default:
                        break;
                }
            }
            adapter.setDatas(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupViews()
    {
        adapter = new ShortcutAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shortcutList.setLayoutManager(linearLayoutManager);
        shortcutList.setAdapter(adapter);
        toggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only the local flag and the icon change here; nothing is saved or sent to the
                // service until confirm.
                enabled = !enabled;
                if (enabled)
                {
                    // is enabled
                    toggleIcon.setMyImageDrawable(193);
                } else
                {
                    // is disabled
                    toggleIcon.setMyImageDrawable(202);
                }
            }
        });
    }

    private void updateHintVisibility()
    {
        hintText.setVisibility(View.VISIBLE);
        shortcutList.setVisibility(View.VISIBLE);

        AppConfig.getInstance().isPrimaryMode();
        // Uses the same more-than-nine-pages test as loadShortcuts, so the hint and the shortcut
        // row appear only when shortcuts were loaded, and showing them also reports an event.
        if (AppConfig.getInstance().pages != null &&
                AppConfig.getInstance().pages.size() > 9)
        {
            hintText.setVisibility(View.VISIBLE);
            shortcutList.setVisibility(View.VISIBLE);
            EventReporter.reportMessageEvent("2");
        } else
        {
            hintText.setVisibility(View.GONE);
            shortcutList.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    @OnClick(R.id.dOrl)
    public void onConfirmClick() {
        // The callback must be set before confirm because it is called without a null check, and
        // onDisable fires whatever the toggle state is.
        callback.onDisable();
        // The container's visibility comes from showContainer, so the toggle is acted on only when
        // it was shown.
        if (settingsContainer.getVisibility() == View.VISIBLE)
        {

            if (enabled)
            {
                PreferenceStore.putPreference(App.getAppContext(),
                        TextConstants.banish, true);
                startLogging();
                EventReporter.onScroll(1, 1);
            } else
            {
                PreferenceStore.putPreference(App.getAppContext(),
                        TextConstants.banish, false);
                stopLogging();
                EventReporter.onScroll(1, 2);
            }
        }

        dismiss();
    }

    @Override
    public void populateViews()
    {
        String nice = StringResolver.getInstance().getString(1128);
        String nice2 = StringResolver.getInstance().getString(1119);
        String nice3 = StringResolver.getInstance().getString(1118);
        // The middle string is wrapped in spaces so it can be found and colored on its own. For
        // the parts "A", "B" and "C" the text is "A B C", and the span covers indices 1 to 4,
        // which is " B ".
        String withPadding = " " + nice2 + " ";
        nice += withPadding + nice3;
        try
        {
            SpannableString spannableString = new SpannableString(nice);
            // indexOf finds the first match, so if the first string already contains the padded
            // middle, that earlier spot is colored instead. Any exception leaves hintText as it
            // was.
            spannableString.setSpan(new ForegroundColorSpan(
                            ResourceUtils.getColor(
                            R.color.afP)),
                            nice.indexOf(withPadding),
                            nice.indexOf(withPadding) + withPadding.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintText.setText(spannableString);
        } catch (Exception e)
        {
        }

    }

    /*
     * Service Calls
     * */
    public void startBanish()
    {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_CLOSE);
        // startForegroundService exists only from API 26, so older versions use startService.
        if (Build.VERSION.SDK_INT >= 26)
        {
            context.startForegroundService(intent);
        } else
        {
            context.startService(intent);
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The stored value defaults to true when nothing has been saved, which matches the field's
        // starting value.
        enabled = (boolean) PreferenceStore.getPreference(App.getAppContext(),
                TextConstants.banish, true);
        if (enabled)
            toggleIcon.setMyImageDrawable(193);
        else
            toggleIcon.setMyImageDrawable(202);
        titleText.setText(StringResolver.getInstance().getString(167));
        // setupViews must run before loadShortcuts, which writes into the adapter that setupViews
        // creates.
        setupViews();
        loadShortcuts();
        if (showContainer)
        {
            settingsContainer.setVisibility(View.VISIBLE);
        } else
        {
            settingsContainer.setVisibility(View.GONE);
        }
        updateHintVisibility();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /*
     * Service Calls
     * */
    public void startLogging()
    {
        // Uses the same start pattern as startBanish with the foreground action; confirm calls it
        // when the toggle is on.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_FOREGROUND);
        if (Build.VERSION.SDK_INT >= 26)
        {
            context.startForegroundService(intent);
        } else
        {
            context.startService(intent);
        }
    }

    public void stopLogging()
    {
        // The stop action goes through the same start path, so on API 26 and later even the stop
        // request is sent with startForegroundService.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_STOP_SELF);
        if (Build.VERSION.SDK_INT >= 26)
        {
            context.startForegroundService(intent);
        } else
        {
            context.startService(intent);
        }
    }

    @Override
    public void show()
    {
        if (((Activity)context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Full width together with bottom gravity holds the dialog against the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.j17logging_banish;
    }

    public interface Callback2
    {
        void onEnable();

        void onDisable();
    }
}
