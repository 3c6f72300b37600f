/*
 * Shows a list of ListItem entries in a popup built on BackdropPopup, as wide as the screen and as
 * tall as its content, with a backdrop only in portrait. Construction binds the views and sets up
 * an empty adapter with the progress bar visible. The caller later passes data to showMovies,
 * which hides the progress bar and pushes the list into the adapter. Title taps in the list go to
 * the title listener; a movie row tap or the confirm button calls the movie listener and then
 * dismisses, while the close button only dismisses.
 */
package com.priladex.plus.ui.popwindow;

import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.ui.adapter.PlayDetailAdapter;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MoviePopupWindow extends BackdropPopup {
    private OnTitleClickListener titleClickListener;
    private OnMovieClickListener movieClickListener;
    @BindView(R.id.dfUd)
    ImageView closeButton;
    @BindView(R.id.dNLm)
    TextView titleView;
    @BindView(R.id.dKci)
    RecyclerView movieList;
    @BindView(R.id.dgSg)
    ProgressBar progressBar;
    @BindView(R.id.drOw)
    ImageView confirmButton;

    PlayDetailAdapter adapter;

    /**
     * Starts as an empty list, so refreshAdapter has something to pass before showMovies runs;
     * showMovies replaces the reference, and a null list makes refreshAdapter do nothing.
     */
    private List<ListItem> items = new ArrayList<>();

    private String title;

    /**
     * Field initializers run after super() returns, so the second constructor's assignment
     * overrides this default before initView reads it.
     */
    private boolean showTitle = true;

    public MoviePopupWindow(FragmentActivity activity, String title){
        super(activity);
        this.title = title;
        initView(activity);
    }

    public MoviePopupWindow(FragmentActivity activity, String title, boolean showTitle){
        super(activity);
        this.title = title;
        this.showTitle = showTitle;
        initView(activity);
    }

    private void initView(FragmentActivity activity) {
        if (activity != null){
            titleView.setText(title);
            progressBar.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            movieList.setLayoutManager(linearLayoutManager);

            adapter = new PlayDetailAdapter(activity, showTitle);
            adapter.setOnTitleClickListener(item -> {
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(item);
                }
            });
            adapter.setOnMovieItemClick(() -> {
                if (movieClickListener != null) {
                    movieClickListener.onClick();
                }
                dismiss();
            });
            closeButton.setOnClickListener(
                    view -> dismiss()
            );

            // Same path as a movie row tap: the listener is notified first, then the popup is
            // dismissed, so the listener runs while the popup is still showing.
            confirmButton.setOnClickListener(view -> {
                if (movieClickListener != null) {
                    movieClickListener.onClick();
                }
                dismiss();
            });

            movieList.setAdapter(adapter);
        }
    }

    @Override
    protected View inflateContentView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.m3officers_custom,
                null, false);

        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    protected int getContentWidth() {
        return ScreenUtils.getScreenWidth(activity);
    }

    @Override
    protected int getContentHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * True only for ORIENTATION_PORTRAIT; landscape and undefined orientations get no backdrop.
     */
    @Override
    protected boolean needsBackdrop() {
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Passes the same list reference to the adapter and redraws every row. It does nothing when
     * initView skipped creating the adapter or items is null.
     */
    public void refreshAdapter() {
        if (adapter != null && items != null) {
            adapter.setDatas(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void showMovies(List<ListItem> items){
        this.items = items;
        if (progressBar!= null){
            progressBar.setVisibility(View.GONE);
        }
        refreshAdapter();
    }

    public void setOnMovieClickListener(OnMovieClickListener listener){
        this.movieClickListener = listener;
    }

    public void setOnTitleClickListener2(OnTitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public interface OnMovieClickListener{
        void onClick();
    }

    public interface OnTitleClickListener {
        void onTitleClick(ListItem item);
    }
}
