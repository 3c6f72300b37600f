/*
 * Fills ColorGameActivity's twenty-four view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * any root passed in. Each lookup fetches a view by id and casts it to the field's type. Utils
 * throws if the id is absent or the view has another type, so the layout must contain every id
 * listed. unbind nulls exactly the same fields and may run only once per binder.
 */
package com.priladex.plus.ui.colorgame;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class ColorGameActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private ColorGameActivity target;

    @UiThread
    public ColorGameActivity_ViewBinding(ColorGameActivity target) {
        // The decor view covers the whole window content, so this must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColorGameActivity_ViewBinding(ColorGameActivity target, View source) {
        this.target = target;

        // The string argument only feeds the exception message Utils raises for a missing or
        // mistyped view; it does not affect which view is found.
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.dsEW, "", IconImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dlLf, "", TextView.class);
        target.startCountdownText = Utils.findRequiredViewAsType(source, R.id.dMjw, "", TextView.class);
        target.gameTimeText = Utils.findRequiredViewAsType(source, R.id.dMcX, "", TextView.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.diYC, "field 'ff3u3'", TextView.class);
        target.exitButton = Utils.findRequiredViewAsType(source, R.id.dPgc, "", TextView.class);
        target.overlayLayout = Utils.findRequiredViewAsType(source, R.id.dllQ, "", RelativeLayout.class);
        target.colorTile1 = Utils.findRequiredViewAsType(source, R.id.ditM, "field 'fggup'", TextView.class);
        target.colorTile2 = Utils.findRequiredViewAsType(source, R.id.divJ, "", TextView.class);
        target.colorTile3 = Utils.findRequiredViewAsType(source, R.id.diUY, "", TextView.class);
        target.colorTile4 = Utils.findRequiredViewAsType(source, R.id.diRv, "", TextView.class);
        target.colorTile5 = Utils.findRequiredViewAsType(source, R.id.diRC, "", TextView.class);
        target.colorTile6 = Utils.findRequiredViewAsType(source, R.id.disW, "", TextView.class);
        target.colorTile7 = Utils.findRequiredViewAsType(source, R.id.disl, "", TextView.class);
        target.colorTile8 = Utils.findRequiredViewAsType(source, R.id.diqC, "", TextView.class);
        target.colorTile9 = Utils.findRequiredViewAsType(source, R.id.dipX, "", TextView.class);
        target.colorTile10 = Utils.findRequiredViewAsType(source, R.id.drkc, "", TextView.class);
        target.colorTile11 = Utils.findRequiredViewAsType(source, R.id.drJa, "field 'fefgh'", TextView.class);
        target.colorTile12 = Utils.findRequiredViewAsType(source, R.id.drKW, "", TextView.class);
        target.colorTile13 = Utils.findRequiredViewAsType(source, R.id.drkT, "field 'ffock'", TextView.class);
        target.colorTile14 = Utils.findRequiredViewAsType(source, R.id.drmN, "", TextView.class);
        target.colorTile15 = Utils.findRequiredViewAsType(source, R.id.drLn, "field 'feeru'", TextView.class);
        target.colorTile16 = Utils.findRequiredViewAsType(source, R.id.drNe, "field 'feeli'", TextView.class);
        target.targetText = Utils.findRequiredViewAsType(source, R.id.dsgV, "", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ColorGameActivity target = this.target;
        // Clearing target before touching the fields means a repeated call throws
        // IllegalStateException instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the activity stops holding its views;
        // any code reading them afterwards gets null.
        target.closeButton = null;
        target.titleText = null;
        target.startCountdownText = null;
        target.gameTimeText = null;
        target.scoreText = null;
        target.exitButton = null;
        target.overlayLayout = null;
        target.colorTile1 = null;
        target.colorTile2 = null;
        target.colorTile3 = null;
        target.colorTile4 = null;
        target.colorTile5 = null;
        target.colorTile6 = null;
        target.colorTile7 = null;
        target.colorTile8 = null;
        target.colorTile9 = null;
        target.colorTile10 = null;
        target.colorTile11 = null;
        target.colorTile12 = null;
        target.colorTile13 = null;
        target.colorTile14 = null;
        target.colorTile15 = null;
        target.colorTile16 = null;
        target.targetText = null;
    }
}
