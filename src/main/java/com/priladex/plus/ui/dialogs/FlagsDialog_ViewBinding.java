/*
 * Connects a FlagsDialog to its layout. It finds each required view under a root view, stores it
 * in the dialog's matching field, and routes clicks on the close, play, dEEn and favorite views to
 * onButtonClick. unbind undoes this by clearing the fields and the click listeners, and it may run
 * only once per binding.
 */
package com.priladex.plus.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class FlagsDialog_ViewBinding implements Unbinder
{

    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private FlagsDialog target;
    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * dialog's own fields have been cleared.
     */
    private View closeView;
    private View playView;
    private View dismissView;
    private View favoriteView;
    @UiThread
    public FlagsDialog_ViewBinding(FlagsDialog target)
    {
        // Searches from the window's decor view, so the dialog's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }
    @Override
    @CallSuper
    public void unbind()
    {
        FlagsDialog target = this.target;
        if (target == null)
        {
            // A second call ends here because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.closeButton = null;
        target.playText = null;
        target.favoriteIcon = null;
        target.favoriteLabel = null;
        target.nameText = null;
        target.galleryList = null;
        target.titleIcon = null;

        closeView.setOnClickListener(null);
        closeView = null;
        playView.setOnClickListener(null);
        playView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
    }
    @UiThread
    public FlagsDialog_ViewBinding(final FlagsDialog target, View source)
    {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id; the description string
        // appears only in that error.
        View view = Utils.findRequiredView(source, R.id.drOw, "field 'fg37i' and method 'fgjqg'");
        // castView throws if the view it found is not an IconImageView.
        target.closeButton = Utils.castView(view, R.id.drOw, "field 'fg37i'", IconImageView.class);
        closeView = view;
        // The debouncing listener ignores a rapid second tap, so a quick double tap is handled
        // once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onButtonClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.dmJw, "field 'feacb' and method 'fgjqg'");
        target.playText = Utils.castView(view2, R.id.dmJw, "field 'feacb'", TextView.class);
        playView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onButtonClick(v);
            }
        });
        target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.dLiM, "", IconImageView.class);
        target.favoriteLabel = Utils.findRequiredViewAsType(source, R.id.dkCR, "", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.dKyc, "field 'fgen0'", TextView.class);
        target.galleryList = Utils.findRequiredViewAsType(source, R.id.dKpU, "", RecyclerView.class);
        target.titleIcon = Utils.findRequiredViewAsType(source, R.id.dQfw, "", IconImageView.class);
        // dEEn and deIz have no field in the dialog and are looked up only so they can receive
        // clicks.
        View view3 = Utils.findRequiredView(source, R.id.dEEn, "");
        dismissView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onButtonClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.deIz, "");
        favoriteView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onButtonClick(v);
            }
        });
    }
}
