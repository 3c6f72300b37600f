/*
 * Binds each annotated field of CancelSubFeedbackActivity to its view in the inflated layout, and
 * clears those fields on unbind. The one-argument constructor looks views up in the activity's
 * decor view, while the two-argument one searches a given root. unbind may run only once, and
 * afterwards any use of the fields by the activity sees null.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class CancelSubFeedbackActivity_ViewBinding implements Unbinder {
    private CancelSubFeedbackActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this runs.
     */
    @UiThread
    public CancelSubFeedbackActivity_ViewBinding(CancelSubFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the id under source and casts the view to the given type. ButterKnife's
     * findRequiredViewAsType throws IllegalStateException if the view is missing or has another
     * type, so a layout change breaks binding at once.
     */
    @UiThread
    public CancelSubFeedbackActivity_ViewBinding(CancelSubFeedbackActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.dNVx, "", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dKyc, "", TextView.class);
        target.optionTwo = Utils.findRequiredViewAsType(source, R.id.dFfP, "", IconImageView.class);
        target.optionThree = Utils.findRequiredViewAsType(source, R.id.dGLr, "", IconImageView.class);
        target.optionOne = Utils.findRequiredViewAsType(source, R.id.dGMe, "", IconImageView.class);
        target.optionFour = Utils.findRequiredViewAsType(source, R.id.dGkx, "", IconImageView.class);
        target.optionSix = Utils.findRequiredViewAsType(source, R.id.dGKw, "", IconImageView.class);
        target.optionFive = Utils.findRequiredViewAsType(source, R.id.dGJT, "", IconImageView.class);
        target.optionSeven = Utils.findRequiredViewAsType(source, R.id.dGkT, "", IconImageView.class);
        target.optionEight = Utils.findRequiredViewAsType(source, R.id.dGIX, "", IconImageView.class);
        target.otherReasonLayout = Utils.findRequiredViewAsType(source, R.id.dRvX, "", LinearLayout.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.dqoy, "", TextView.class);
        target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.dNbk, "", EditText.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.dFEa, "", TextView.class);
        target.wordCountText = Utils.findRequiredViewAsType(source, R.id.dqYW, "", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.dCRe, "", ScrollView.class);
        target.labelOne = Utils.findRequiredViewAsType(source, R.id.dheZ, "", TextView.class);
        target.labelTwo = Utils.findRequiredViewAsType(source, R.id.dhEQ, "", TextView.class);
        target.labelThree = Utils.findRequiredViewAsType(source, R.id.dhEw, "", TextView.class);
        target.labelFour = Utils.findRequiredViewAsType(source, R.id.dhBs, "", TextView.class);
        target.labelFive = Utils.findRequiredViewAsType(source, R.id.dhCd, "", TextView.class);
        target.labelSix = Utils.findRequiredViewAsType(source, R.id.dGZo, "", TextView.class);
        target.labelSeven = Utils.findRequiredViewAsType(source, R.id.dhdJ, "", TextView.class);
        target.labelEight = Utils.findRequiredViewAsType(source, R.id.dhbm, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been nulled.
        CancelSubFeedbackActivity target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("");
        this.target = null;

        // Dropping every view reference lets the activity be collected without holding its old
        // view tree.
        target.backButton = null;
        target.titleText = null;
        target.optionTwo = null;
        target.optionThree = null;
        target.optionOne = null;
        target.optionFour = null;
        target.optionSix = null;
        target.optionFive = null;
        target.optionSeven = null;
        target.optionEight = null;
        target.otherReasonLayout = null;
        target.hintText = null;
        target.feedbackEdit = null;
        target.confirmButton = null;
        target.wordCountText = null;
        target.scrollView = null;
        target.labelOne = null;
        target.labelTwo = null;
        target.labelThree = null;
        target.labelFour = null;
        target.labelFive = null;
        target.labelSix = null;
        target.labelSeven = null;
        target.labelEight = null;
    }
}
