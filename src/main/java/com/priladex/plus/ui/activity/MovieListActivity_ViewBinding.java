/*
 * Wires MovieListActivity's views and click handling. The constructor looks up each required view
 * under a root and assigns it to the activity's package-visible fields. It attaches debounced
 * click listeners that all call onButtonClick, which dispatches by view id. The clickable views
 * are kept in fields so unbind can detach their listeners and clear the activity's view fields.
 * unbind may be called once; a second call throws IllegalStateException.
 */
package com.priladex.plus.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priladex.plus.R;
import com.priladex.plus.ui.widget.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MovieListActivity_ViewBinding implements Unbinder {
  private MovieListActivity target;

  private View retryClickView;

  private View backClickView;

  private View searchClickView;

  private View searchToggleClickView;

  @UiThread
  public MovieListActivity_ViewBinding(MovieListActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so this must
    // run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieListActivity_ViewBinding(final MovieListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent or the view has the wrong type, with
    // the given description in the message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.dlPN, "" + "", SearchEditText.class);
    view = Utils.findRequiredView(source, R.id.dQkL, "" + "");
    target.searchToggleView = Utils.castView(view, R.id.dQkL, "" + "", TextView.class);
    searchToggleClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dAcD, "" + "", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dgiE, "field 'fgrys' and method 'ffpjb'");
    target.retryView = Utils.castView(view, R.id.dgiE, "field 'fgrys'", Button.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.dfLv, "" + "", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.dfnL, "" + "", SmartRefreshLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.ddMq, "field 'ffuyo'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dljm, "" + "", TextView.class);
    // The back and search views get listeners but no field on the activity; only this class holds
    // them, for unbind.
    view = Utils.findRequiredView(source, R.id.ddFL, "" + "");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dprh, "" + "");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MovieListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.searchView = null;
    target.searchToggleView = null;
    target.recyclerView = null;
    target.retryView = null;
    target.loadingView = null;
    target.refreshLayout = null;
    target.iconView = null;
    target.titleView = null;

    // Listeners are removed so the views no longer reference the activity.
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    searchToggleClickView.setOnClickListener(null);
    searchToggleClickView = null;
  }
}
