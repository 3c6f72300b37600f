/*
 * Shows a list for one movie id in an ItemListView and passes item taps to an outside listener.
 * newInstance stores the id in the arguments bundle, and onActivityCreated reads it back before
 * building the adapter, so the adapter always gets the id that was read. Taps are forwarded by
 * position to the ItemClickListener set through setOnItemClickListener. With no listener set, taps
 * do nothing. getmAdapter returns null until onActivityCreated has run.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.ui.adapter.MovieListAdapter6;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.view.ItemListView;

public class MovieListFragment2 extends BaseFragment {

  /**
   * Created in initView, so it is null before onActivityCreated.
   */
  private MovieListAdapter6 mAdapter;
  /**
   * Optional; while null, item taps are ignored.
   */
  private ItemClickListener mOnItemClickListener;

  @BindView(R.id.daqt)
  ItemListView itemListView;
  @BindView(R.id.dNUf)
  public LinearLayout contentLayout;
  @BindView(R.id.dAkQ)
  public TextView tipView;


  private void initView() {
    // Runs only after mMovieId has been read from the arguments, so the adapter receives that id,
    // or null when no arguments were set.
    mAdapter = new MovieListAdapter6(getActivity(), mMovieId);
    itemListView.setAdapter(mAdapter);
    itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the list position is passed on; the tapped view and row id are dropped.
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClicked(position);
      }
    });
  }

  @Override protected void setViewText() {

  }

  @Override protected void lazyLoad() {

  }


  public interface ItemClickListener {
    void onItemClicked(int position);
  }

  /**
   * Set in onActivityCreated from the arguments and left null when there is no arguments bundle.
   */
  String mMovieId;

  public static MovieListFragment2 newInstance(String movieId) {
    Bundle args = new Bundle();
    MovieListFragment2 fragment = new MovieListFragment2();
    // The key expression must match the one used in onActivityCreated, or the id reads back as
    // null.
    args.putString(ByteHelper.decode(new byte[]{},new byte[]{}), movieId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.u23allow_layer;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getArguments() != null) {
      mMovieId = getArguments().getString(ByteHelper.decode(new byte[]{},new byte[]{}));
    }
    // initView must run after mMovieId is read, because the adapter constructor takes it.
    initView();
  }

  public MovieListAdapter6 getmAdapter() {
    return mAdapter;
  }

  public void setOnItemClickListener(ItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }
}
