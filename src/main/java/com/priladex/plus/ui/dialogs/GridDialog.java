/*
 * Shows a three-column grid of category tiles built from the AppConfig pages URL list, above a
 * message with one coloured phrase and a close button. The dialog blocks outside touches and
 * consumes every key event, so the close button is the way out, and it calls
 * GridDialogListener.close. onCreate creates the adapter in setupGrid before loadCategories fills
 * it, because loadCategories writes to that adapter. The constructor reports a message event, so
 * the event is logged even if the dialog is never shown.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.CategoryItem;
import com.priladex.plus.ui.adapter.CategoryAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class GridDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dLGG)
    RecyclerView gridView;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    @BindView(R.id.dqoy)
    TextView messageView;
    /**
     * This holds the same context given to super; the adapter and layout manager are built with
     * it.
     */
    private Context ownerContext;
    private final GridDialogListener listener;
    private CategoryAdapter adapter;
    private String logSource;

    public GridDialog(Context context, GridDialogListener listener, String logSource) {
        super(context, R.style.NoBackGroundDialog);
        this.ownerContext = context;
        this.listener = listener;
        this.logSource = logSource;
        // The event fires at construction time, before any check that the dialog can be shown.
        EventReporter.reportMessageEvent(logSource);
    }

    /**
     * The adapter must already exist, as setupGrid creates it. When the adapter is not filled
     * here, the grid stays empty.
     */
    private void loadCategories() {
        List<String> urls = AppConfig.getInstance().pages;
        // Index 9 is the highest URL read, so at least ten URLs are required. A list of nine or
        // fewer returns before the adapter is touched.
        if (urls == null || urls.size() <= 9) {
            return;
        }
        ArrayList<CategoryItem> items = new ArrayList<>();
        String nameCover0 = StringResolver.getInstance().resolve(1120);
        String nameCover1 = StringResolver.getInstance().resolve(1127);
        String nameCover2 = StringResolver.getInstance().resolve(1130);
        String nameCover3 = StringResolver.getInstance().resolve(1115);
        String nameCover4 = StringResolver.getInstance().resolve(1125);
        String nameCover5 = StringResolver.getInstance().resolve(1114);
        String nameCover6 = StringResolver.getInstance().resolve(82);
        String nameCover7 = StringResolver.resolveBytes(new byte[]{}, new byte[]{});
        // Only indices 0 to 7 have cases. A list of twelve URLs still yields eight items, and the
        // items built for indices 8 and up are never added. The tile order fixes both the URL
        // index and the cover number: tile 0 takes urls[7] with cover 0, and tile 3 takes urls[8]
        // with cover 6.
        for (int i = 0; i < urls.size(); i++) {
            CategoryItem item = new CategoryItem();
            switch (i) {
                case 0:
                    item.name = nameCover0;
                    item.url = urls.get(7);
                    item.cover = 0;
                    items.add(item);
                    break;
                case 1:
                    item.name = nameCover1;
                    item.cover = 1;
                    item.url = urls.get(6);
                    items.add(item);
                    break;
                case 2:
                    item.name = nameCover2;
                    item.cover = 2;
                    item.url = urls.get(4);
                    items.add(item);
                    break;
                case 3:
                    item.name = nameCover6;
                    item.cover = 6;
                    item.url = urls.get(8);
                    items.add(item);
                    break;
                case 4:
                    item.name = nameCover7;
                    item.url = urls.get(9);
                    item.cover = 7;
                    items.add(item);
                    break;
                case 5:
                    item.name = nameCover3;
                    item.cover = 3;
                    item.url = urls.get(5);
                    items.add(item);
                    break;
                case 6:
                    item.name = nameCover4;
                    item.cover = 4;
                    // isAlternate picks the even URL of a pair: tile 6 uses urls[2] instead of
                    // urls[3], and tile 7 below uses urls[0] instead of urls[1].
                    if (AppConfig.getInstance().isAlternate()) {
                        item.url = urls.get(2);
                    } else {
                        item.url = urls.get(3);
                    }
                    items.add(item);
                    break;
                case 7:
                    item.name = nameCover5;
                    item.cover = 5;
                    if (AppConfig.getInstance().isAlternate()) {
                        item.url = urls.get(0);
                    } else {
                        item.url = urls.get(1);
                    }
                    items.add(item);
                    break;
            }
        }
        // notifyDataSetChanged is needed after setDatas so the RecyclerView redraws with the new
        // list.
        adapter.setDatas(items);
        adapter.notifyDataSetChanged();
    }

    private void setupGrid() {
        adapter = new CategoryAdapter(ownerContext, logSource);
        // With three columns, the eight tiles fill rows of 3, 3 and 2.
        GridLayoutManager manager = new GridLayoutManager(ownerContext, 3);
        gridView.setLayoutManager(manager);
        gridView.setAdapter(adapter);
    }

    @OnClick(R.id.drOw)
    public void onCloseClicked(View view) {
        // The listener is final and is not null-checked here, so a null listener passed to the
        // constructor throws NullPointerException before dismiss.
        if (view.getId() == R.id.drOw) {
            listener.close();
            dismiss();
        }
    }

    @Override
    public void populateViews() {
        closeButton.setMyImageDrawable(221);
        String prefix = StringResolver.getInstance().resolve(1128);
        // The spaces around the highlighted phrase are part of the coloured range. For example,
        // prefix "A", highlight " B " and suffix "C" give "A B C", coloured from index 1 to 4.
        String highlight = " " + StringResolver.getInstance().resolve(1119) + " ";
        String suffix = StringResolver.getInstance().resolve(1118);
        String message = prefix + highlight + suffix;
        try {
            SpannableString content = new SpannableString(message);
            // indexOf finds the first occurrence, so if the prefix already contains the padded
            // phrase, the colour lands there instead.
            content.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.afP)),
                    message.indexOf(highlight), message.indexOf(highlight) + highlight.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageView.setText(content);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are disabled here, and the key listener below blocks the back key, so
        // only the close button dismisses.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        setupGrid();
        loadCategories();
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        //设置窗口大小
        Window dlgWindow = getWindow();
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        // Dividing before multiplying sets the width to four fifths of the screen: 1080 / 5 * 4 =
        // 864.
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(lp);
        dlgWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g7name_interface;
    }

    /**
     * Returning true for every key consumes all key events, including back, so the dialog cannot
     * be cancelled from the keyboard.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    public interface GridDialogListener {
        void close();
    }
}
