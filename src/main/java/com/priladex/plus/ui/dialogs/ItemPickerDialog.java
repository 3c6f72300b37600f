/*
 * Shows a full-screen, bottom-anchored picker that lists category items in a five-column grid,
 * with a resolver title, an item count and an icon. The list passed at construction goes unchanged
 * to the adapter and the click handler, so a tapped position indexes the same list. Tapping an
 * item or either close view notifies the optional ItemListener, then dismisses. Outside taps and
 * the Back key also close the dialog, but they do not notify the listener.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CategoryResponse;
import com.priladex.plus.ui.adapter.ItemAdapter3;
import com.priladex.plus.ui.adapter.OnItemClickListener;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.StringResolver;

import java.util.List;

public class ItemPickerDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dKyc)
    TextView titleLabel;
    @BindView(R.id.dpFI)
    TextView countText;
    @BindView(R.id.drOw)
    IconImageView imageWidget;
    @BindView(R.id.dKpU)
    RecyclerView recyclerView;
    
    /**
     * The same list is handed to the adapter and indexed by click position.
     */
    private final List<CategoryResponse.CategoryGroup.CategoryItem> items;
    private ItemListener listener;
    public int viewType;
    public String title;
    public String subtitle;
    public Activity activity;

    public ItemPickerDialog(Activity activity,
                            int viewType,
                            List<CategoryResponse.CategoryGroup.CategoryItem> items,
                            String title,
                            String subtitle) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
        this.viewType = viewType;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.a12items_cancel;
    }

    @Override
    public void populateViews() {
        // Each grid row holds five items.
        GridLayoutManager gridManager = new GridLayoutManager(activity, 5);
        ItemAdapter3 adapter = new ItemAdapter3(activity, viewType);

        // The title and subtitle go to the adapter; titleLabel always shows resolver string 1021.
        adapter.setDatas(items, title, subtitle);
        recyclerView.setLayoutManager(gridManager);
        recyclerView.setAdapter(adapter);
        
        // The listener field is read at click time, so a setListener call made after showing still
        // takes effect.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, View view) {
                if (listener != null) {
                    // The position comes from the adapter built on this same list, so it indexes
                    // items directly.
                    listener.onItemSelected(items.get(position), position);
                }
                dismiss();
            }
        });
        
        titleLabel.setText(StringResolver.getInstance().getString(1021));
        
        if (items != null) {
            // The count is the list size between two decoded strings; with a null list the
            // layout's own text stays.
            countText.setText(StringResolver.decode(new byte[]{34}, new byte[]{}) + items.size() + StringResolver.decode(new byte[]{15}, new byte[]{38, 73}));
        }
        
        imageWidget.setMyImageDrawable(675);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap cancels this dialog, and with no cancel listener set, onClose is not
        // called then.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    @OnClick({R.id.dMMn, R.id.diQp})
    public void onCloseClick(View view) {
        // Both close ids share one branch, and any other id does nothing.
        switch (view.getId()) {
            case R.id.dMMn:
            case R.id.diQp:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The cast requires an Activity context, and a finishing activity skips showing.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window fills the screen and is anchored to the bottom; its attributes are applied
        // after super.show().
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves keys to default handling, so Back cancels the dialog without
        // calling onClose.
        return false;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public interface ItemListener {
        void onItemSelected(CategoryResponse.CategoryGroup.CategoryItem item, int position);

        void onClose();
    }
}
