/*
 * Connects DetailActivity's fields to views found under a root view, and sends clicks on many of
 * those views to the single handler target.onItemClicked. The constructor looks up each id and
 * casts it when the field needs a specific type. For a clickable view it also keeps the view in a
 * private field of this class and attaches a DebouncingOnClickListener. unbind may run only once
 * after construction: it drops the target, nulls every bound activity field and detaches each
 * stored listener. A missing id or a wrong view type fails while the constructor runs, not when
 * the field is first used.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.ui.widget.CustomRecyclerView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  private DetailActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise each required lookup throws at once.
   */
  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a listener, so each find, cast and listener
    // group must stay in order before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another class; the description string only feeds that error message.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.dKPF, "", RelativeLayout.class);
    // Found as a plain View first, so the same instance can be cast into the field and also stored
    // for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.dacn, "field 'feu9o' and method 'ffpjb'");
    target.clickLayout = Utils.castView(view, R.id.dacn, "", RelativeLayout.class);
    // Stored before the listener is attached; unbind calls setOnClickListener(null) on this field,
    // so a listener added without a stored view would never be removed.
    clickTarget01 = view;
    // ButterKnife's debouncing listener ignores a click on any debounced view until the main
    // thread has handled the previous one, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onItemClicked must tell the
        // views apart, for example by p0.getId().
        target.onItemClicked(p0);
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.ddKX, "", StyledPlayerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dDTr, "field 'ff2q3'", ProgressBar.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.loadingView = Utils.findRequiredView(source, R.id.doze, "field 'febbi'");
    target.contentView = Utils.findRequiredView(source, R.id.deUC, "");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dHbL, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dPUl, "", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.deBc, "", SeekBar.class);
    target.currentTimeText = Utils.findRequiredViewAsType(source, R.id.dIHU, "", TextView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.dLmZ, "field 'ffean'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dIIP, "field 'f7i6n'", SeekBar.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.diEw, "", TextView.class);
    // Found as a plain View first because this view gets a listener as well as a field.
    view = Utils.findRequiredView(source, R.id.drus, "");
    target.actionText = Utils.castView(view, R.id.drus, "", TextView.class);
    clickTarget02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbFo, "");
    target.iconLeft = Utils.castView(view, R.id.dbFo, "", IconImageView.class);
    clickTarget03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deDo, "field 'fev6g' and method 'ffpjb'");
    target.iconRight = Utils.castView(view, R.id.deDo, "", IconImageView.class);
    clickTarget04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkhX, "");
    target.iconTop = Utils.castView(view, R.id.dkhX, "", IconImageView.class);
    clickTarget05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIbN, "field 'fe20i' and method 'ffpjb'");
    target.iconBottom = Utils.castView(view, R.id.dIbN, "field 'fe20i'", IconImageView.class);
    clickTarget06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dOTk, "field 'f7hvs' and method 'ffpjb'");
    target.iconNext = Utils.castView(view, R.id.dOTk, "", IconImageView.class);
    clickTarget07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dlqK, "field 'fgix8' and method 'ffpjb'");
    target.iconPrev = Utils.castView(view, R.id.dlqK, "field 'fgix8'", IconImageView.class);
    clickTarget08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNcB, "field 'feys0' and method 'ffpjb'");
    target.iconShare = Utils.castView(view, R.id.dNcB, "field 'feys0'", IconImageView.class);
    clickTarget09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIYs, "");
    target.iconFavorite = Utils.castView(view, R.id.dIYs, "", IconImageView.class);
    clickTarget10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dawj, "field 'fg3fi' and method 'ffpjb'");
    target.iconDownload = Utils.castView(view, R.id.dawj, "", IconImageView.class);
    clickTarget11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // Layout containers and the spacer are bound without listeners, so unbind only nulls their
    // fields.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dpdl, "field 'ffvip'", RelativeLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.dJkO, "", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.djWn, "", LinearLayout.class);
    target.spacerView = Utils.findRequiredView(source, R.id.dLel, "");
    view = Utils.findRequiredView(source, R.id.dQbt, "");
    target.primaryButton = Utils.castView(view, R.id.dQbt, "", Button.class);
    // Named differently from the clickTarget fields but handled the same way: stored here and
    // detached in unbind.
    actionButton01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dALI, "");
    target.secondaryButton = Utils.castView(view, R.id.dALI, "", Button.class);
    actionButton02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // The cast to CustomRecyclerView succeeds only if the layout declares that widget, or a
    // subclass of it, for this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dKci, "", CustomRecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.dgxz, "field 'ffbig'", FrameLayout.class);
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.dozH, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dOUK, "field 'ffsf8' and method 'ffpjb'");
    target.priceText = Utils.castView(view, R.id.dOUK, "", TextView.class);
    clickTarget12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.dCOX, "", RelativeLayout.class);
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.dDkH, "", LinearLayout.class);
    target.panelIcon = Utils.findRequiredViewAsType(source, R.id.dchQ, "", IconImageView.class);
    target.panelText = Utils.findRequiredViewAsType(source, R.id.djHE, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dBUQ, "");
    target.linkText = Utils.castView(view, R.id.dBUQ, "", TextView.class);
    clickTarget13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dNzg, "field 'ffwoo' and method 'ffpjb'");
    target.iconMenu = Utils.castView(view, R.id.dNzg, "field 'ffwoo'", IconImageView.class);
    clickTarget14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCuv, "");
    target.listLayout = Utils.castView(view, R.id.dCuv, "", LinearLayout.class);
    clickTarget15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.extraIcon = Utils.findRequiredViewAsType(source, R.id.djaR, "", IconImageView.class);
    target.extraText = Utils.findRequiredViewAsType(source, R.id.ddDl, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dcei, "field 'fgf0f' and method 'ffpjb'");
    target.closeIcon = Utils.castView(view, R.id.dcei, "", IconImageView.class);
    clickTarget16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    // These last three views get only a listener and no activity field, so the activity can reach
    // them only through the view passed to onItemClicked.
    view = Utils.findRequiredView(source, R.id.dgLD, "");
    clickTarget17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dqhT, "");
    clickTarget18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIBV, "");
    clickTarget19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields still be cleared after this.target is set to null.
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view hierarchy. Activity code
    // that reads any of them after unbind sees null.
    target.topLayout = null;
    target.clickLayout = null;
    target.playerView = null;
    target.progressBar = null;
    target.loadingView = null;
    target.contentView = null;
    target.titleText = null;
    target.subtitleText = null;
    target.seekBar = null;
    target.currentTimeText = null;
    target.durationText = null;
    target.progressSeekBar = null;
    target.timeText = null;
    target.actionText = null;
    target.iconLeft = null;
    target.iconRight = null;
    target.iconTop = null;
    target.iconBottom = null;
    target.iconNext = null;
    target.iconPrev = null;
    target.iconShare = null;
    target.iconFavorite = null;
    target.iconDownload = null;
    target.headerLayout = null;
    target.infoLayout = null;
    target.bottomLayout = null;
    target.spacerView = null;
    target.primaryButton = null;
    target.secondaryButton = null;
    target.recyclerView = null;
    target.containerLayout = null;
    target.footerLayout = null;
    target.priceText = null;
    target.bannerLayout = null;
    target.panelLayout = null;
    target.panelIcon = null;
    target.panelText = null;
    target.linkText = null;
    target.iconMenu = null;
    target.listLayout = null;
    target.extraIcon = null;
    target.extraText = null;
    target.closeIcon = null;

    // Each anonymous listener captures the final target parameter, so detaching it is what
    // releases the activity from the views; the field is then nulled to release the view.
    clickTarget01.setOnClickListener(null);
    clickTarget01 = null;
    clickTarget02.setOnClickListener(null);
    clickTarget02 = null;
    clickTarget03.setOnClickListener(null);
    clickTarget03 = null;
    clickTarget04.setOnClickListener(null);
    clickTarget04 = null;
    clickTarget05.setOnClickListener(null);
    clickTarget05 = null;
    clickTarget06.setOnClickListener(null);
    clickTarget06 = null;
    clickTarget07.setOnClickListener(null);
    clickTarget07 = null;
    clickTarget08.setOnClickListener(null);
    clickTarget08 = null;
    clickTarget09.setOnClickListener(null);
    clickTarget09 = null;
    clickTarget10.setOnClickListener(null);
    clickTarget10 = null;
    clickTarget11.setOnClickListener(null);
    clickTarget11 = null;
    actionButton01.setOnClickListener(null);
    actionButton01 = null;
    actionButton02.setOnClickListener(null);
    actionButton02 = null;
    clickTarget12.setOnClickListener(null);
    clickTarget12 = null;
    clickTarget13.setOnClickListener(null);
    clickTarget13 = null;
    clickTarget14.setOnClickListener(null);
    clickTarget14 = null;
    clickTarget15.setOnClickListener(null);
    clickTarget15 = null;
    clickTarget16.setOnClickListener(null);
    clickTarget16 = null;
    clickTarget17.setOnClickListener(null);
    clickTarget17 = null;
    clickTarget18.setOnClickListener(null);
    clickTarget18 = null;
    clickTarget19.setOnClickListener(null);
    clickTarget19 = null;
  }

  /**
   * Views holding a listener, kept only so unbind can detach them; each is assigned in the
   * constructor, which unbind relies on.
   */
  private View clickTarget01;

  private View clickTarget02;

  private View clickTarget03;

  private View clickTarget04;

  private View clickTarget05;

  private View clickTarget06;

  private View clickTarget07;

  private View clickTarget08;

  private View clickTarget09;

  private View clickTarget10;

  private View clickTarget11;

  private View actionButton01;

  private View actionButton02;

  private View clickTarget12;

  private View clickTarget13;

  private View clickTarget14;

  private View clickTarget15;

  private View clickTarget16;

  private View clickTarget17;

  private View clickTarget18;

  private View clickTarget19;
}
