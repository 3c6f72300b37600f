/*
 * Shows the tabs as plain text cells, built in code, in a three-column grid. Each cell is marked
 * selected from its tab's select flag. Tapping a cell reports the cell's current adapter position
 * to the listener; closing is left to the listener or to the close view. show() sizes the window
 * the same way SimpleDialog does.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.util.ScreenUtils;

import java.util.List;

/**
 * Lists the home tabs by title; picking one hands its position to the listener.
 */
public class TabSelectDialog extends BaseDialog {

    public interface TabSelectListener {
        void onTabSelected(int position);
    }

    /**
     * Held as given; a null list shows an empty grid.
     */
    private final List<BannerBean.DataBean.FlexBean> tabs;
    private final TabSelectListener listener;

    public TabSelectDialog(Context context, List<BannerBean.DataBean.FlexBean> tabs, TabSelectListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.tabs = tabs;
        this.listener = listener;
    }

    @Override
    public void populateViews() {
        // Hides this view of the layout, and the close view dismisses the dialog.
        findViewById(R.id.dqoy).setVisibility(View.GONE);
        findViewById(R.id.drOw).setOnClickListener(v -> dismiss());
        RecyclerView grid = findViewById(R.id.dLGG);
        // Three columns, so ten tabs fill four rows and the last row holds one cell.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                // Ten dp converted to pixels and used for the padding on all four sides.
                int pad = (int) ScreenUtils.dp2px(context, 10f);
                text.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BannerBean.DataBean.FlexBean tab = tabs.get(position);
                TextView text = (TextView) holder.itemView;
                text.setText(tab.getTitle());
                // Selection comes from each tab's select field and is drawn again on every bind.
                text.setSelected(tab.select);
                text.setOnClickListener(v -> {
                    // The position is read when the cell is tapped, not when it is bound, so it
                    // follows later moves in the list. A holder no longer in the adapter gives
                    // RecyclerView.NO_POSITION. Selecting a tab does not dismiss the dialog.
                    if (listener != null) listener.onTabSelected(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return tabs == null ? 0 : tabs.size();
            }
        });
    }

    @Override
    public void show() {
        // Same rules as SimpleDialog: context must be an Activity, and the width is four fifths of
        // the screen, so 720 px gives 720 / 5 × 4 = 576 px.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.g7name_interface;
    }
}
