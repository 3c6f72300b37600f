/*
 * Binds the views of a MovieListActivity2 layout to the activity's fields and routes clicks on
 * three of them to the activity's onButtonClick, then undoes both in unbind. Every lookup is
 * required, so a missing id or a view of the wrong type throws while binding, and the constructor
 * must run after the layout is set. unbind may run once: it clears the activity's fields first and
 * then detaches the three listeners through references it kept itself.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieListActivity2_ViewBinding implements Unbinder {
    private MovieListActivity2 target;

    /**
     * Held by the binding rather than read back from the activity, because unbind nulls the
     * activity fields before it removes the listeners.
     */
    private View searchTipClickView;

    private View clearClickView;

    private View backClickView;

    @UiThread
    public MovieListActivity2_ViewBinding(MovieListActivity2 target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieListActivity2_ViewBinding(final MovieListActivity2 target, View source) {
        this.target = target;

        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.dlPN, "", SearchEditText.class);
        View tipView;
        tipView = Utils.findRequiredView(source, R.id.dprh, "");
        target.searchTipView = Utils.castView(tipView, R.id.dprh, "", TextView.class);
        this.searchTipClickView = tipView;
        // DebouncingOnClickListener ignores a repeated click until the current one has been
        // handled, so rapid taps reach onButtonClick once.
        tipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.dQkL, "", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "", RecyclerView.class);
        View clearView;
        clearView = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'ffpjb'");
        // castView reuses the view found just above instead of searching again, so the same
        // instance becomes both the field and the click target.
        target.clearButton = Utils.castView(clearView, R.id.dgiE, "field 'fgrys'", Button.class);
        this.clearClickView = clearView;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "", SmartRefreshLayout.class);
        View backView;
        backView = Utils.findRequiredView(source, R.id.ddFL, "field 'fgxs3' and method 'ffpjb'");
        target.backIcon = Utils.castView(backView, R.id.ddFL, "", ImageView.class);
        this.backClickView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.moreIcon = Utils.findRequiredViewAsType(source, R.id.ddMq, "field 'ffuyo'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dljm, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieListActivity2 target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchEdit = null;
        target.searchTipView = null;
        target.cancelText = null;
        target.recyclerView = null;
        target.clearButton = null;
        target.loadingLayout = null;
        target.refreshLayout = null;
        target.backIcon = null;
        target.moreIcon = null;
        target.titleText = null;

        // Clearing the listeners drops each anonymous class's reference to the activity; the click
        // views kept in this binding make it possible after the fields are gone.
        searchTipClickView.setOnClickListener(null);
        searchTipClickView = null;
        clearClickView.setOnClickListener(null);
        clearClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
