/*
 * Looks up each view of ColorGameActivity by id inside a given root view and stores it in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.priladex.plus.ui.game.colorgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ColorGameActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null so a second unbind is detected and
     * rejected.
     */
    private ColorGameActivity target;

    @UiThread
    public ColorGameActivity_ViewBinding(ColorGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColorGameActivity_ViewBinding(ColorGameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the requested type,
        // so a layout lacking any of these views fails at bind time rather than later.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.dsEW, "", IconImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
        target.tagOne = Utils.findRequiredViewAsType(source, R.id.dMak, "", TextView.class);
        target.tagTwo = Utils.findRequiredViewAsType(source, R.id.dMai, "field 'fevo8'", TextView.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.diYC, "field 'ff3u3'", TextView.class);
        target.gameImage = Utils.findRequiredViewAsType(source, R.id.dlAI, "", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ColorGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.titleText = null;
        target.tagOne = null;
        target.tagTwo = null;
        target.progressText = null;
        target.gameImage = null;
    }
}
