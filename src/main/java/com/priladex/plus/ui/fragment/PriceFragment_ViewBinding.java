/*
 * Connects a PriceFragment to its inflated views. It looks up three required views by id, stores
 * the image and text views in the fragment's fields, and routes clicks on all three to
 * onButtonClick through ButterKnife's debouncing listener. It keeps its own references to the
 * three views so unbind can detach their listeners and clear the fragment fields, after which the
 * binding cannot be used again.
 */
package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class PriceFragment_ViewBinding implements Unbinder {

    private PriceFragment target;

    private View imageView;
    private View textView;
    private View closeView;

    @UiThread
    public PriceFragment_ViewBinding(final PriceFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the given view tree, so all three ids
        // must exist in the inflated layout.
        View view = Utils.findRequiredView(source, R.id.dPwT, "field 'fgfy0' and method 'fgjqg'");
        target.coverImage = Utils.castView(view, R.id.dPwT, "", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });

        View unlockView = Utils.findRequiredView(source, R.id.dfJn, "");
        target.unlockText = Utils.castView(unlockView, R.id.dfJn, "", TextView.class);
        textView = unlockView;
        unlockView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });

        // The close view is kept only so its listener can be removed later; no fragment field
        // receives it.
        View bind = Utils.findRequiredView(source, R.id.drOw, "");
        closeView = bind;
        bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PriceFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.coverImage = null;
        target.unlockText = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment after unbinding.
        imageView.setOnClickListener(null);
        imageView = null;

        textView.setOnClickListener(null);
        textView = null;

        closeView.setOnClickListener(null);
        closeView = null;

    }
}
