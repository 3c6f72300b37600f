/*
 * ButterKnife binding for CredentialPopup, created when setup calls ButterKnife.bind on the
 * inflated view. The constructor looks up the grid, the cancel button and the dismiss area by id
 * in the source view and assigns them to the popup's fields. unbind clears those fields again.
 */
package com.priladex.plus.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;

public class CredentialPopup_ViewBinding
        implements Unbinder
{
    private CredentialPopup target;

    @UiThread
    public CredentialPopup_ViewBinding(CredentialPopup target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // using the given description in its message.
        target.dismissArea = Utils.findRequiredViewAsType(source, R.id.dJga, "", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dBiA, "field 'ferh3'", RecyclerView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.dQkL, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CredentialPopup target = this.target;
        if (target == null) {
            // Unbinding works once; the target is nulled below, so a second call reaches this
            // throw.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dismissArea = null;
        target.recyclerView = null;
        target.cancelButton = null;
    }
}
