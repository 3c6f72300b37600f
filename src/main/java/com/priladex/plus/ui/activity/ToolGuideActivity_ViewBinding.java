/*
 * Looks up each of the fifteen views that ToolGuideActivity declares with @BindView and assigns
 * them to its fields; unbind clears them again. All lookups are required, so a missing id or a
 * view of another type throws while binding. No click listeners are set here; the activity
 * attaches its own in initView.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

import pl.droidsonroids.gif.GifImageView;

public class ToolGuideActivity_ViewBinding implements Unbinder {
    private ToolGuideActivity target;

    @UiThread
    public ToolGuideActivity_ViewBinding(ToolGuideActivity target) {
        // Searches from the decor view, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToolGuideActivity_ViewBinding(ToolGuideActivity target, View source) {
        this.target = target;

        // The class passed must match the field's type; findRequiredViewAsType casts to it and
        // throws on a mismatch.
        target.closeIcon = Utils.findRequiredViewAsType(source, R.id.drOw, "", ImageView.class);
        target.gifAnimation = Utils.findRequiredViewAsType(source, R.id.dqKT, "", GifImageView.class);
        target.gifPreview = Utils.findRequiredViewAsType(source, R.id.dRMp, "", GifImageView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.dMak, "", TextView.class);
        target.subtitle2 = Utils.findRequiredViewAsType(source, R.id.dMai, "", TextView.class);
        target.actionText = Utils.findRequiredViewAsType(source, R.id.dArI, "", TextView.class);
        target.skipText = Utils.findRequiredViewAsType(source, R.id.dgMa, "", TextView.class);
        target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.dJuk, "", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.dbQZ, "", TextView.class);
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.demj, "", RelativeLayout.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.dQPx, "", IconImageView.class);
        target.iconView1 = Utils.findRequiredViewAsType(source, R.id.dLOe, "", IconImageView.class);
        target.iconView2 = Utils.findRequiredViewAsType(source, R.id.dPMm, "", IconImageView.class);
        target.iconView3 = Utils.findRequiredViewAsType(source, R.id.dLou, "", IconImageView.class);
        target.iconView4 = Utils.findRequiredViewAsType(source, R.id.dEsr, "", IconImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToolGuideActivity target = this.target;
        // Throws on a second call, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("");
        }
        this.target = null;

        // After this, the activity's view fields are null, so any later code touching them would
        // fail.
        target.closeIcon = null;
        target.gifAnimation = null;
        target.gifPreview = null;
        target.subtitle = null;
        target.subtitle2 = null;
        target.actionText = null;
        target.skipText = null;
        target.bannerTitle = null;
        target.title = null;
        target.dialogLayout = null;
        target.closeButton = null;
        target.iconView1 = null;
        target.iconView2 = null;
        target.iconView3 = null;
        target.iconView4 = null;
    }
}
