/*
 * A share picker shown as a full-window popup: a four-column grid of share targets, a cancel
 * button and a dismiss area. The constructor calls setup, which reports an event, inflates and
 * binds the views, shows the popup at the bottom of the activity's decor view and then fills the
 * grid. populateItems adds one ShareInfo for each share package found installed, in a fixed order,
 * then two entries that are always added, and stamps every entry with the title and subtitle.
 * Tapping an entry dismisses the popup and passes it to the ShareHandler made for its id. A null
 * activity skips setup entirely, leaving a popup with no content.
 */
package com.priladex.plus.ui.popwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.share.ShareHandler;
import com.priladex.plus.share.ShareHandlerFactory;
import com.priladex.plus.share.ShareInfo;
import com.priladex.plus.share.ShareUtils;
import com.priladex.plus.ui.adapter.GridItemAdapter;
import com.priladex.plus.ui.adapter.OnItemClickListener;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CredentialPopup
        extends PopupWindow
        implements OnItemClickListener<ShareInfo> {

    public Activity activity;
    private GridItemAdapter adapter;
    /**
     * The same ArrayList the adapter was built on, so adding to it and then calling
     * notifyDataSetChanged updates the grid.
     */
    private List<ShareInfo> items;
    private String subtitle;
    private String title;
    /**
     * ButterKnife assigns these during setup; they stay null when the activity is null.
     */
    @BindView(R.id.dBiA)
    RecyclerView recyclerView;
    @BindView(R.id.dQkL)
    TextView cancelButton;
    @BindView(R.id.dJga)
    LinearLayout dismissArea;

    public CredentialPopup(Activity activity, String title, String subtitle) {
        // The popup spans the whole window; dismissArea and cancelButton give ways to close it
        // along with outside touches.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.subtitle = subtitle;
        this.title = title;
        this.activity = activity;
        setup(activity);
    }

    /**
     * Each id is the key onItemClick passes to ShareHandlerFactory, and the order of the checks
     * sets the grid order. Example: if only the packages for share 6 and the message package are
     * installed, the list holds ids 6, 10, 3, 13.
     */
    private void populateItems(Activity activity) {
        ShareInfo item;
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare4)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(109);
            item.setId(4);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare11)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(243);
            item.setId(11);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare6)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(271);
            item.setId(6);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare9)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(349);
            item.setId(9);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare2)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(313);
            item.setId(2);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare8)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(377);
            item.setId(8);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare1)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(213);
            item.setId(1);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.messagePackage)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(188);
            item.setId(10);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare7)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(187);
            item.setId(7);
            this.items.add(item);
        }
        if (ShareUtils.isPackageInstalled(activity, ShareUtils.packageForShare12)) {
            item = new ShareInfo();
            item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
            item.setNoteNumber(73);
            item.setId(12);
            this.items.add(item);
        }
        // Ids 3 and 13 are added without any install check, so the grid always has at least these
        // two entries.
        item = new ShareInfo();
        item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
        item.setNoteNumber(22);
        item.setId(3);
        this.items.add(item);
        item = new ShareInfo();
        item.setImage(StringResolver.resolve(new byte[]{}, new byte[]{}));
        item.setNoteNumber(91);
        item.setId(13);
        this.items.add(item);
        // Runs after every entry is added, so all entries, including the two unconditional ones,
        // carry the same title, and the subtitle is stored as each entry's url.
        Iterator<ShareInfo> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            item = iterator.next();
            item.setTitle(this.title);
            item.setUrl(this.subtitle);
        }
        this.adapter.notifyDataSetChanged();
    }

    private void setup(Activity activity) {
        if (activity != null) {
            EventReporter.reportLoginEvent("8");
            View contentView = LayoutInflater.from(activity).inflate(R.layout.p18trousseau_credential, null, false);
            ButterKnife.bind(this, contentView);
            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);
            // The popup is shown before the grid has data; it appears empty and fills once
            // populateItems notifies the adapter.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            ArrayList<ShareInfo> list = new ArrayList<>();
            items = list;
            adapter = new GridItemAdapter(activity, list);
            // Four columns per row.
            GridLayoutManager manager = new GridLayoutManager(activity, 4);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
            cancelButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    dismiss();
                }
            });
            dismissArea.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    dismiss();
                }
            });
            // The grid width is set to the screen width for the current orientation, with height
            // wrapping its rows. The same LayoutParams object is also given to cancelButton, so
            // both views share one instance.
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = ScreenUtils.getWidthLandscape(activity);
            } else {
                layoutParams.width = ScreenUtils.getWidthPortrait(activity);
            }
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);
            cancelButton.setLayoutParams(layoutParams);
            // Must run last, after items and adapter exist, since it adds to the list and notifies
            // the adapter.
            populateItems(activity);
        }
    }

    @Override
    public void onItemClick(int position, ShareInfo info, View view) {
        try {
            dismiss();
            ShareHandler shareHandler = ShareHandlerFactory.createShareHandler(info.getId());
            if (shareHandler != null) {
                EventReporter.reportIntStringInt(8, info.getImage(), 1);
                shareHandler.share(activity, info);
            }
        } catch(Exception ex) {

        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
