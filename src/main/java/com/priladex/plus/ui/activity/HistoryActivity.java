/*
 * Shows the play history in four horizontal lists: movies, TV, anime and short videos. Each list
 * has its own adapter, backing list, section and delete-all button. initView builds the adapters
 * and starts getHistoryData, which loads records on a background thread from DownloadManager3
 * (movies, short videos) and DownloadManager2 (TV and anime, split on videofrom). It then calls
 * notifyAllData on the UI thread to show or hide each section. Delete-all (deleteData) and
 * single-item delete (onClickMore) remove records through the same managers, change the backing
 * list and refresh with notifyAllData. The banner is shown on resume and paused on pause.
 */
package com.priladex.plus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.PlayRecordAdapter;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.ui.dialogs.TwoChoiceDialog2;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the more-click listener of all four adapters. The adapters are built with
 * codes 0 to 3 in initView, and onClickMore branches on those same values.
 */
public class HistoryActivity extends BaseActivity implements PlayRecordAdapter.OnMoreClickListener {

    @BindView(R.id.dfZF)
    RecyclerView moviesRecycler;

    @BindView(R.id.dfSN)
    RecyclerView tvRecycler;

    @BindView(R.id.dLvU)
    RecyclerView animeRecycler;

    @BindView(R.id.dixp)
    RecyclerView shortRecycler;

    @BindView(R.id.dLTQ)
    ImageView emptyImage;

    @BindView(R.id.dgjl)
    RelativeLayout moviesSection;
    @BindView(R.id.dnmL)
    RelativeLayout tvSection;
    @BindView(R.id.dPiq)
    RelativeLayout animeSection;
    @BindView(R.id.dJMw)
    RelativeLayout shortSection;

    private PlayRecordAdapter mMoviesAdapter;

    private PlayRecordAdapter mTVAdapter;

    private PlayRecordAdapter mAnimeAdapter;

    private PlayRecordAdapter mShortAdapter;

    /**
     * These lists are refilled in place with clear then addAll, never replaced, so the list
     * objects passed to setDatas stay the ones being shown.
     */
    private List<PlayRecord> mMoiveDatas = new ArrayList<>();

    private ArrayList<PlayRecord> mTvDatas = new ArrayList<>();

    private ArrayList<PlayRecord> mAnimeDatas = new ArrayList<>();
    private ArrayList<PlayRecord> mShortDatas = new ArrayList<>();

    @BindView(R.id.dEqv)
    LinearLayout bannerContainer;
    @BindView(R.id.daZO)
    CardView promptCard;

    @BindView(R.id.dkmN)
    TextView deleteMoviesButton;
    @BindView(R.id.dozX)
    TextView deleteTvButton;
    @BindView(R.id.dpIW)
    TextView deleteAnimeButton;
    @BindView(R.id.dCbz)
    TextView deleteShortButton;

    @BindView(R.id.dlLf)
    TextView pageTitle;
    @BindView(R.id.dMhh)
    TextView moviesLabel;
    @BindView(R.id.dnwM)
    TextView historyLabel;
    @BindView(R.id.dCGo)
    TextView animeLabel;
    @BindView(R.id.drRE)
    TextView shortLabel;

    @BindView(R.id.dKHh)
    FrameLayout adContainer;

    /**
     * Asks for confirmation before clearing a whole section. position uses the same codes 0 to 3
     * that onActionClick passes for the delete buttons. The message is format string 711 filled
     * with a section title: 124 for movies, 187 for TV, and 802 for both anime and short videos.
     */
    private void deleteData(int position) {

        // Stays empty for a position outside 0 to 3; the dialog is still shown with that empty
        // title.
        String mediaTitle = "";
        switch (position) {
            case 0:
                mediaTitle = StringResolver.getInstance().getString(124);
                break;
            case 1:
                mediaTitle = StringResolver.getInstance().getString(187);
                break;
            case 2:
            case 3:
                mediaTitle = StringResolver.getInstance().getString(802);
                break;
        }
        String message = StringFormatter.format(StringResolver.getInstance().getString(711), mediaTitle);
        TwoChoiceDialog2 twoChoiceDialog = new TwoChoiceDialog2(this, "", message,
                StringResolver.getInstance().getString(707));
        twoChoiceDialog.show();
        twoChoiceDialog.setListener(new TwoChoiceDialog2.ChoiceListener() {
            // The clearing runs in onReject; onAccept does nothing, so only this choice deletes
            // anything.
            @Override
            public void onReject() {
                if (position == 0) {
                    // An empty list skips the manager call. Movie records go to DownloadManager3
                    // as PlayRecords, while the other sections are converted to HistoryRecords for
                    // DownloadManager2.
                    if (mMoiveDatas.size() > 0) {
                        DownloadManager3.getInstance().deleteRecords(mMoiveDatas, true);
                        mMoiveDatas.clear();
                    }
                } else if (position == 1) {
                    if (mTvDatas.size() > 0) {
                        DownloadManager2.getInstance().deleteRecords(ListUtils.toHistoryRecords(mTvDatas), true);
                        mTvDatas.clear();
                    }
                } else if (position == 2) {
                    if (mAnimeDatas.size() > 0) {
                        DownloadManager2.getInstance().deleteRecords(ListUtils.toHistoryRecords(mAnimeDatas), true);
                        mAnimeDatas.clear();
                    }
                } else if (position == 3) {
                    if (mShortDatas.size() > 0) {
                        DownloadManager2.getInstance().deleteRecords(ListUtils.toHistoryRecords(mShortDatas), true);
                        mShortDatas.clear();
                    }
                }
                // Runs even when nothing was deleted, which hides any section that is empty.
                notifyAllData();

            }

            @Override
            public void onAccept() {

            }
        });
    }

    /**
     * Loads all four lists off the UI thread, then switches back to the UI thread to refresh the
     * views. When a manager returns null, that list keeps its earlier content. Each non-null
     * result is sorted with ListUtils.sortRecords before it is copied in.
     */
    private void getHistoryData() {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<PlayRecord> moviesList = DownloadManager3.getInstance().getMovieRecords();
                if (moviesList != null) {
                    ListUtils.sortRecords(moviesList);
                    mMoiveDatas.clear();
                    mMoiveDatas.addAll(moviesList);
                }

                // TV and anime come from one source: records with videofrom 3 go to anime and all
                // others go to TV. For example, sorted records with videofrom 1, 3, 2 give two TV
                // entries and one anime entry, and each keeps its sorted order.
                ArrayList<PlayRecord> tvAndAnimeList = ListUtils.fromHistoryRecords(DownloadManager2.getInstance().getRecords());
                if (tvAndAnimeList != null) {
                    ListUtils.sortRecords(tvAndAnimeList);
                    mTvDatas.clear();
                    mAnimeDatas.clear();
                    for (PlayRecord data : tvAndAnimeList) {
                        if (data.videofrom == 3) {
                            mAnimeDatas.add(data);
                        } else {
                            mTvDatas.add(data);
                        }
                    }
                }

                ArrayList<PlayRecord> shortList = ListUtils.fromShortVideos(DownloadManager3.getInstance().getShortVideos());
                if (shortList != null) {
                    ListUtils.sortRecords(shortList);
                    mShortDatas.clear();
                    mShortDatas.addAll(shortList);

                }

                // notifyAllData changes view visibility and notifies adapters, so it is posted to
                // the UI thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyAllData();
                    }
                });
            }
        });
    }

    /**
     * Shows a section only when its list has at least one record, and sets that list on the
     * adapter again before notifying. A section emptied by a delete is therefore hidden instead of
     * shown blank. It must run on the UI thread.
     */
    private void notifyAllData() {

        if (mMoiveDatas.size() > 0) {
            moviesSection.setVisibility(View.VISIBLE);
            mMoviesAdapter.setDatas(mMoiveDatas);
            mMoviesAdapter.notifyDataSetChanged();
        } else {
            moviesSection.setVisibility(View.GONE);
        }

        if (mTvDatas.size() > 0) {
            tvSection.setVisibility(View.VISIBLE);
            mTVAdapter.setDatas(mTvDatas);
            mTVAdapter.notifyDataSetChanged();
        } else {
            tvSection.setVisibility(View.GONE);
        }

        if (mAnimeDatas.size() > 0) {
            animeSection.setVisibility(View.VISIBLE);
            mAnimeAdapter.setDatas(mAnimeDatas);
            mAnimeAdapter.notifyDataSetChanged();
        } else {
            animeSection.setVisibility(View.GONE);
        }

        if (mShortDatas.size() > 0) {
            shortSection.setVisibility(View.VISIBLE);
            mShortAdapter.setDatas(mShortDatas);
            mShortAdapter.notifyDataSetChanged();
        } else {
            shortSection.setVisibility(View.GONE);
        }

    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1loading_bourbons;
    }

    /**
     * The back button and the four delete-all buttons share this handler. Each delete button maps
     * to the section code that deleteData expects: 0 movies, 1 TV, 2 anime, 3 short.
     */
    @OnClick({R.id.dfUd, R.id.dkmN,
            R.id.dozX, R.id.dpIW,
            R.id.dCbz})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dfUd:
                onBackPressed();
                break;
            case R.id.dkmN:
                deleteData(0);
                break;
            case R.id.dozX:
                deleteData(1);
                break;
            case R.id.dpIW:
                deleteData(2);
                break;
            case R.id.dCbz:
                deleteData(3);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Hides the empty image and gives each RecyclerView a horizontal LinearLayoutManager and its
     * adapter. It also registers this activity for more-clicks, all before the background load
     * starts, so the first notifyAllData finds the adapters in place.
     */
    protected void initView() {
        emptyImage.setVisibility(View.GONE);

        mMoviesAdapter = new PlayRecordAdapter(this, 0);
        mTVAdapter = new PlayRecordAdapter(this, 1);

        mAnimeAdapter = new PlayRecordAdapter(this, 2);

        mShortAdapter = new PlayRecordAdapter(this, 3);

        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        layoutManager0.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);

        LinearLayoutManager shortLayoutManager = new LinearLayoutManager(this);
        shortLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        moviesRecycler.setLayoutManager(layoutManager0);
        tvRecycler.setLayoutManager(layoutManager1);
        animeRecycler.setLayoutManager(layoutManager3);
        shortRecycler.setLayoutManager(shortLayoutManager);

        mMoviesAdapter.setDatas(mMoiveDatas);
        mMoviesAdapter.setOnClickListener(this);

        mTVAdapter.setDatas(mTvDatas);
        mTVAdapter.setOnClickListener(this);

        mAnimeAdapter.setDatas(mAnimeDatas);
        mAnimeAdapter.setOnClickListener(this);

        mShortAdapter.setDatas(mAnimeDatas);
        mShortAdapter.setOnClickListener(this);

        moviesRecycler.setAdapter(mMoviesAdapter);
        tvRecycler.setAdapter(mTVAdapter);
        animeRecycler.setAdapter(mAnimeAdapter);
        shortRecycler.setAdapter(mShortAdapter);

        // Uses the same "4" code that onResume reports when it shows the card container.
        promptCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportCardClick("4", "1");
                IntentLauncher.launch(HistoryActivity.this, "12");
            }
        });
        getHistoryData();
    }

    /**
     * Deletes one record after the user confirms. position indexes the list chosen by type, so it
     * must still point at that record when onDelete runs. Types 1 to 3 become a single
     * HistoryRecord for DownloadManager2. Any other type, including 0, is treated as a movie and
     * sent to DownloadManager3 as a PlayRecord.
     */
    @Override
    public void onClickMore(int type, PlayRecord data, int position) {
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(this,
                data.movieId, data.title,
                0, 0, true);
        confirmDeleteDialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                // Each branch removes the record by index from its backing list, and notifyAllData
                // then hides the section if it is now empty.
                if (type == 1) {
                    List<HistoryRecord> list = new ArrayList<>();
                    list.add(ListUtils.toHistoryRecord(data));
                    DownloadManager2.getInstance().deleteRecords(list, true);
                    mTvDatas.remove(position);
                } else if (type == 2) {
                    List<HistoryRecord> list = new ArrayList<>();
                    list.add(ListUtils.toHistoryRecord(data));
                    DownloadManager2.getInstance().deleteRecords(list, true);
                    mAnimeDatas.remove(position);
                } else if (type == 3) {
                    List<HistoryRecord> list = new ArrayList<>();
                    list.add(ListUtils.toHistoryRecord(data));
                    DownloadManager2.getInstance().deleteRecords(list, true);
                    mShortDatas.remove(position);
                } else {
                    ArrayList<PlayRecord> list = new ArrayList<>();
                    list.add(data);
                    DownloadManager3.getInstance().deleteRecords(list, true);
                    mMoiveDatas.remove(position);
                }
                notifyAllData();
            }

            // Left empty, so only onDelete changes any data.
            @Override
            public void onConfirm() {

            }
        });

        confirmDeleteDialog.show();

    }


    /**
     * Sets the labels from StringResolver ids. All four delete buttons share string 707, which
     * deleteData also passes as the dialog's last argument.
     */
    @Override
    protected void setViewText() {
        pageTitle.setText(StringResolver.getInstance().getString(101));
        moviesLabel.setText(StringResolver.getInstance().getString(124));
        animeLabel.setText(StringResolver.getInstance().getString(204));
        shortLabel.setText(StringResolver.getInstance().getString(802));
        historyLabel.setText(StringResolver.getInstance().getString(1194));
        deleteShortButton.setText(StringResolver.getInstance().getString(707));
        deleteAnimeButton.setText(StringResolver.getInstance().getString(707));
        deleteMoviesButton.setText(StringResolver.getInstance().getString(707));
        deleteTvButton.setText(StringResolver.getInstance().getString(707));
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Pauses the banner that onResume shows, so the two calls stay paired.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().pauseBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested on every resume whatever isAdEnabled returns; only the card
        // container below depends on that flag and on VIP state.
        AdManager.getInstance().showBanner(bannerContainer, this);
        // When ads are disabled, the container keeps whatever visibility it already had.
        if (AppConfig.getInstance().isAdEnabled()) {
            if (adContainer != null) {
                boolean isVip = UserManager.isVip();
                // VIP users get the container hidden. Other users see it, and a card show with
                // code "4" is reported.
                if (isVip) {
                    adContainer.setVisibility(View.GONE);
                } else {
                    EventReporter.reportCardShow("4");
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
