/*
 * Attaches a LoggingBanishDialog to its layout by finding five required views and storing them in
 * the dialog's fields, and it routes clicks on the confirm view to onConfirmClick. unbind clears
 * those fields and the listener, and it throws if called a second time.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class LoggingBanishDialog_ViewBinding implements Unbinder
{

    private LoggingBanishDialog target;
    private View confirmView;
    @UiThread
    public LoggingBanishDialog_ViewBinding(LoggingBanishDialog target)
    {
        // Searches from the window's decor view, so the dialog's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }
    @Override
    @CallSuper
    public void unbind()
    {
        LoggingBanishDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.settingsContainer = null;
        target.toggleIcon = null;
        target.hintText = null;
        target.titleText = null;
        target.shortcutList = null;

        // confirmView is the only view kept here, because it is the only view given a click
        // listener that must later be removed.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
    @UiThread
    public LoggingBanishDialog_ViewBinding(final LoggingBanishDialog target, View source)
    {
        this.target = target;

        target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.dbDF, "", LinearLayout.class);
        target.toggleIcon = Utils.findRequiredViewAsType(source, R.id.deKp, "", IconImageView.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dMhu, "field 'ffipl'",
                TextView.class);
        target.shortcutList = Utils.findRequiredViewAsType(source, R.id.dLGG, "", RecyclerView.class);
        // Throws if the layout lacks this id; the view gets no field in the dialog and is kept
        // only for its click listener.
        View view = Utils.findRequiredView(source, R.id.dOrl, "method 'ffj30'");
        confirmView = view;
        // Debounced, so a rapid second tap is ignored instead of running onConfirmClick and its
        // service start twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onConfirmClick();
            }
        });
    }
}
