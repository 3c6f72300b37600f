package com.priladex.plus.ui.fragment;

import android.view.View;
import android.widget.Button;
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
import com.priladex.plus.view.StatusView;

public class EpisodePlayerFragment_ViewBinding implements Unbinder {
  private EpisodePlayerFragment target;

  private View placeholderClickView;

  private View actionButtonClickView;

  @UiThread
  public EpisodePlayerFragment_ViewBinding(final EpisodePlayerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKpU, "", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.dqPm, "field 'fgkp4' and method 'fgpu4'");
    target.placeholderView = Utils.castView(view, R.id.dqPm, "", IconImageView.class);
    placeholderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.ddbZ, "", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.dGfM, "", StatusView.class);
    target.bottomControls = Utils.findRequiredViewAsType(source, R.id.dGFh, "", RelativeLayout.class);
    target.descText = Utils.findRequiredViewAsType(source, R.id.dbuj, "", TextView.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.dbwP, "field 'ff26k'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dJxO, "field 'fgen0'", TextView.class);
    target.controlBar = Utils.findRequiredViewAsType(source, R.id.dpex, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'fgpu4'");
    target.actionButton = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    actionButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dfLv, "", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpisodePlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.placeholderView = null;
    target.emptyText = null;
    target.progressView = null;
    target.bottomControls = null;
    target.descText = null;
    target.expandButton = null;
    target.titleText = null;
    target.controlBar = null;
    target.actionButton = null;
    target.loadingLayout = null;

    placeholderClickView.setOnClickListener(null);
    placeholderClickView = null;
    actionButtonClickView.setOnClickListener(null);
    actionButtonClickView = null;
  }
}
