/*
 * Connects CountdownFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also attaches debounced click listeners to the
 * left option, right option and skip views, and each listener forwards to onOptionClick. unbind
 * clears the fields and detaches the listeners, and it can run only once per binding.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class CountdownFragment_ViewBinding implements Unbinder
{
    private CountdownFragment target;

    /**
     * These views are kept only so unbind can remove their click listeners. The fragment has no
     * field for the skip view.
     */
    private View leftOptionClickView;
    private View rightOptionClickView;
    private View skipView;

    @UiThread
    public CountdownFragment_ViewBinding(final CountdownFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong class, so layout mismatches fail at bind time.
        target.coverImageView = Utils.findRequiredViewAsType(source, R.id.dilL, "field 'fewws'", IconImageView.class);
        View view = Utils.findRequiredView(source, R.id.dpSX, "field 'fg4rg' and method 'ffpjb'");
        target.leftOptionView = Utils.castView(view, R.id.dpSX, "", IconImageView.class);
        leftOptionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onOptionClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dfKi, "field 'ffj9e' and method 'ffpjb'");
        target.rightOptionView = Utils.castView(view, R.id.dfKi, "", IconImageView.class);
        rightOptionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onOptionClick(v);
            }
        });
        target.seasonTitleText = Utils.findRequiredViewAsType(source, R.id.dauH, "field 'fefub'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.dmbz, "", ProgressBar.class);

        // The skip view sends its clicks to the same onOptionClick as the two options, and that
        // method tells them apart by view id.
        skipView = Utils.findRequiredView(source, R.id.dgKN, "");
        skipView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onOptionClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CountdownFragment target = this.target;
        // Clearing target first makes a second call fail here instead of calling into a released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverImageView = null;
        target.leftOptionView = null;
        target.rightOptionView = null;
        target.seasonTitleText = null;
        target.progressBar = null;

        // Detaching the listeners stops a late click from reaching the fragment after its fields
        // have been nulled.
        leftOptionClickView.setOnClickListener(null);
        leftOptionClickView = null;

        rightOptionClickView.setOnClickListener(null);
        rightOptionClickView = null;

        skipView.setOnClickListener(null);
        skipView = null;
    }
}
