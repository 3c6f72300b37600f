/*
 * Connects NoticeListActivity's view fields to the views in its layout and routes seven clickable
 * views to the activity's onButtonClick. The constructor looks up each view by id under the source
 * view and casts it. It keeps every clicked view, so unbind can detach the listeners later. unbind
 * nulls every field the constructor set and may run only once.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;

public class NoticeListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; the null check on it is what makes a second unbind call fail.
     */
    private NoticeListActivity target;
    private View viewEditIcon;
    private View viewDeleteButton;
    private View viewUpdateButton;
    private View viewHelpText;
    private View viewCommentBoxLayout;
    /**
     * viewBack and viewTipClose have no matching activity field, so they are held here only so
     * unbind can remove their listeners.
     */
    private View viewBack;
    private View viewTipClose;

    @UiThread
    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another class; the
        // quoted string is only the description used in that error.
        target.titleText = (TextView) Utils.findRequiredViewAsType(source, R.id.dlLf, "field 'ff4jq'", TextView.class);
        // For clickable views, the lookup and the cast are separate steps, so the same View can be
        // stored for unbind and given a listener.
        View editIconView = Utils.findRequiredView(source, R.id.dLTQ, "field 'fgo2u' and method 'fgjqg'");
        target.editIcon = (IconImageView) Utils.castView(editIconView, R.id.dLTQ, "field 'fgo2u'", IconImageView.class);
        this.viewEditIcon = editIconView;
        // DebouncingOnClickListener drops further clicks until the main thread has moved past the
        // current one, so a double tap reaches onButtonClick once.
        editIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.editLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.dgXt, "field 'f7hhi'", LinearLayout.class);
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.dGCv, "field 'fga4a'", RecyclerView.class);
        target.checkAllLayout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.dQXi, "field 'fgc6q'", LinearLayout.class);
        target.checkAllIcon = (IconImageView) Utils.findRequiredViewAsType(source, R.id.dbVS, "field 'ff3zi'", IconImageView.class);
        target.hintText = (TextView) Utils.findRequiredViewAsType(source, R.id.djlz, "field 'ffcih'", TextView.class);
        View deleteView = Utils.findRequiredView(source, R.id.dIcu, "field 'fgajn' and method 'fgjqg'");
        target.deleteButton = (TextView) Utils.castView(deleteView, R.id.dIcu, "field 'fgajn'", TextView.class);
        this.viewDeleteButton = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        View updateView = Utils.findRequiredView(source, R.id.dkVt, "field 'feawq' and method 'fgjqg'");
        target.updateButton = (TextView) Utils.castView(updateView, R.id.dkVt, "field 'feawq'", TextView.class);
        this.viewUpdateButton = updateView;
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        View helpView = Utils.findRequiredView(source, R.id.dRNp, "field 'ffsy0' and method 'fgjqg'");
        target.helpText = (TextView) Utils.castView(helpView, R.id.dRNp, "field 'ffsy0'", TextView.class);
        this.viewHelpText = helpView;
        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.tipText = (TextView) Utils.findRequiredViewAsType(source, R.id.dRpL, "field 'fga0r'", TextView.class);
        target.tipLayout = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.dIeK, "field 'fgyfj'", RelativeLayout.class);
        target.adContainer = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.dEqv, "field 'ffkqu'", LinearLayout.class);
        View commentBoxView = Utils.findRequiredView(source, R.id.dMKq, "field 'ferrb' and method 'fgjqg'");
        target.commentBoxLayout = (RelativeLayout) Utils.castView(commentBoxView, R.id.dMKq, "field 'ferrb'", RelativeLayout.class);
        this.viewCommentBoxLayout = commentBoxView;
        commentBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        // The divider stays a plain View, since the activity only changes its visibility.
        target.commentBoxDivider = Utils.findRequiredView(source, R.id.daft, "field 'fgfnj'");
        target.commentText = (TextView) Utils.findRequiredViewAsType(source, R.id.dHqN, "field 'fgwhy'", TextView.class);
        target.noticeIcon = (IconImageView) Utils.findRequiredViewAsType(source, R.id.dlwK, "field 'fgcgn'", IconImageView.class);
        target.helpIcon = (IconImageView) Utils.findRequiredViewAsType(source, R.id.dIoo, "field 'ffw6h'", IconImageView.class);
        // Back and tip-close get only a listener; onButtonClick tells them apart by the id of the
        // View it receives.
        View backView = Utils.findRequiredView(source, R.id.dfUd, "method 'fgjqg'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        View tipCloseView = Utils.findRequiredView(source, R.id.dceD, "method 'fgjqg'");
        this.viewTipClose = tipCloseView;
        tipCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListActivity target = this.target;
        if (target != null) {
            this.target = null;
            // After this the activity's view fields are null, so unbind has to come after the last
            // code that uses them.
            target.titleText = null;
            target.editIcon = null;
            target.editLayout = null;
            target.recyclerView = null;
            target.checkAllLayout = null;
            target.checkAllIcon = null;
            target.hintText = null;
            target.deleteButton = null;
            target.updateButton = null;
            target.helpText = null;
            target.tipText = null;
            target.tipLayout = null;
            target.adContainer = null;
            target.commentBoxLayout = null;
            target.commentBoxDivider = null;
            target.commentText = null;
            target.noticeIcon = null;
            target.helpIcon = null;
            // Removing each listener stops a later click on a retained view from calling back into
            // the activity.
            this.viewEditIcon.setOnClickListener(null);
            this.viewEditIcon = null;
            this.viewDeleteButton.setOnClickListener(null);
            this.viewDeleteButton = null;
            this.viewUpdateButton.setOnClickListener(null);
            this.viewUpdateButton = null;
            this.viewHelpText.setOnClickListener(null);
            this.viewHelpText = null;
            this.viewCommentBoxLayout.setOnClickListener(null);
            this.viewCommentBoxLayout = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewTipClose.setOnClickListener(null);
            this.viewTipClose = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
