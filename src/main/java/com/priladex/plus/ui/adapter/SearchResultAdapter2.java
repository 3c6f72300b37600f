/*
 * Binds search results into a RecyclerView list where each row shows a poster, title, rating, tags
 * and controls that depend on the item's type. Callers fill the adapter with setDatas and register
 * a listener with setItemClickLister. onCreateViewHolder inflates one layout into a SearchHolder,
 * and onBindViewHolder sends every row through setitem1, which resets each view's visibility and
 * then sets it from the item's quality and data_type. A row tap opens a detail screen chosen by
 * data_type, the save control stores the item through goSave and the subscribe control calls
 * saveSub. Each action also reports to the shared listener, which the holder's episode grid
 * receives too.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.SearchResultBean;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ItemClickListener;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setDatas copies elements into it rather than keeping the
     * caller's list, so later changes to the caller's list do not reach the rows.
     */
    private List<SearchResultBean.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private Activity context;
    /**
     * May be null; the click handlers check it before use, and each holder's episode grid receives
     * whatever value it has when that holder is built.
     */
    private ItemClickListener lister;
    private final int screenWidth;
    /**
     * Created lazily on the first onCreateViewHolder and reused for every later inflation.
     */
    private LayoutInflater inflater;

    /**
     * An Activity is kept because detail screens are launched from it and text colors are read
     * from its resources.
     */
    public SearchResultAdapter2(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a SearchHolder, so every bound row takes this path.
        if (holder instanceof SearchHolder)
            setHolder_SearHolder((SearchHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // One layout serves every row because getItemViewType defers to the base class, which
        // returns the same type for all positions.
        View itemView = inflater.inflate(R.layout.f17icon_date, parent, false);
        SearchHolder searchHolder = new SearchHolder(itemView);
        return searchHolder;
    }

    /**
     * A null argument leaves the current items in place. The RecyclerView is not notified here, so
     * the caller must trigger a refresh after replacing the data.
     */
    public void setDatas(List<SearchResultBean.SearceAllSearchMovieDetail> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * The position must index into datas, which stays valid as long as the data is replaced only
     * through setDatas followed by a notify call.
     */
    private void setHolder_SearHolder(SearchHolder holder, int position) {
        SearchResultBean.SearceAllSearchMovieDetail searceAllSearchMovieDetail = datas.get(position);

            setitem1(holder, searceAllSearchMovieDetail, position);

    }

    /**
     * Fills one recycled row and wires its click handlers. Visibility is set in layers: defaults
     * first, then the quality check, then the data_type branch, which can override the earlier
     * layers for the save and subscribe controls.
     */
    private void setitem1(SearchHolder holder, final SearchResultBean.SearceAllSearchMovieDetail searceAllSearchMovieDetail, final int position) {

        // Recycled holders keep the visibility of the item they last showed, so every toggled view
        // is reset before the item-specific rules apply.
        holder.dateText.setVisibility(View.VISIBLE);
        holder.starsText.setVisibility(View.INVISIBLE);
        holder.saveLayout.setVisibility(View.VISIBLE);
        holder.subscribeLayout.setVisibility(View.VISIBLE);
        holder.episodeCountText.setVisibility(View.GONE);
        holder.rateText.setText(searceAllSearchMovieDetail.rate);
        holder.titleText.setText(searceAllSearchMovieDetail.title);
        holder.tagsText.setText(searceAllSearchMovieDetail.tags);
        // An animated gif is preferred over the static cover when one is present; both loads use
        // the same placeholder drawable.
        if (!TextUtils.isEmpty(searceAllSearchMovieDetail.gif)) {
            ImageLoader2.loadGif(DisplayUtils.getAppContext(), holder.posterImage, searceAllSearchMovieDetail.gif, (R.drawable.k8quick_keywords));
        } else {

            ImageLoader2.loadImage(DisplayUtils.getAppContext(), holder.posterImage, searceAllSearchMovieDetail.cover, (R.drawable.k8quick_keywords));

        }
        // The color and typeface are reset on every bind because the new_flag branch below
        // switches the date color.
        holder.dateText.setTextColor(context.getResources().getColor(R.color.aEn));
        holder.dateText.setTypeface(Typeface.DEFAULT);
        holder.qualityText.setText(StringResolver.decode(new byte[]{}, new byte[]{}));
        // When the item's quality matches the resolved value, the quality label and subscribe
        // control are shown and save is hidden; otherwise the opposite holds until a data_type
        // branch changes it.
        if (TextUtils.equals(searceAllSearchMovieDetail.quality, StringResolver.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
            holder.subscribeLayout.setVisibility(View.VISIBLE);
            holder.saveLayout.setVisibility(View.GONE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
            holder.subscribeLayout.setVisibility(View.GONE);
            holder.saveLayout.setVisibility(View.VISIBLE);
        }


        if (!TextUtils.isEmpty(searceAllSearchMovieDetail.board)) {
            holder.boardText.setVisibility(View.VISIBLE);
            holder.boardText.setText(searceAllSearchMovieDetail.board);
        } else {
            holder.boardText.setVisibility(View.GONE);
        }

        holder.episodeList.setVisibility(View.GONE);

        // With no stars the label stays INVISIBLE, so it keeps its space in the layout rather than
        // collapsing.
        if (!TextUtils.isEmpty(searceAllSearchMovieDetail.stars)) {
            holder.starsText.setVisibility(View.VISIBLE);
            holder.starsText.setText(StringResolver.getInstance().getString(611) + ":" + searceAllSearchMovieDetail.stars);
        }

        // For data_type 1 the date is written but hidden and appears only inside infoText, and the
        // saved state is looked up by the bare id.
        if (searceAllSearchMovieDetail.data_type == 1) {
            holder.typeText.setText(StringResolver.getInstance().getString(1452));

            holder.dateText.setText(searceAllSearchMovieDetail.pub_date);
            holder.dateText.setVisibility(View.GONE);
            if (DownloadManager3.getInstance().isSaved(searceAllSearchMovieDetail.id)) {
                holder.saveIcon.setMyImageDrawable(560);
                holder.saveText.setText(StringResolver.getInstance().getString(1417));
            } else {
                holder.saveIcon.setMyImageDrawable(559);
                holder.saveText.setText(StringResolver.getInstance().getString(1400));
            }


            // For example, pub_date "P", country "C" and tags "T" give "P / C T"; with an empty
            // country the text becomes "P T".
            String length1 = searceAllSearchMovieDetail.pub_date;
            if (!TextUtils.isEmpty(searceAllSearchMovieDetail.country)) {
                length1 = length1 + " / " + searceAllSearchMovieDetail.country;
            }
            holder.infoText.setText(length1 + " " + searceAllSearchMovieDetail.tags);
            holder.infoLayout.setVisibility(View.VISIBLE);

        } else if (searceAllSearchMovieDetail.data_type == 4) {
            holder.saveLayout.setVisibility(View.GONE);
            holder.subscribeLayout.setVisibility(View.GONE);
            holder.dateText.setText(searceAllSearchMovieDetail.pub_date);
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.qualityText.setVisibility(View.VISIBLE);
            holder.qualityText.setText(StringResolver.getInstance().getString(736));
        } else {
            // Every other data_type shows the episode grid instead of the info layout and hides
            // save while showing subscribe.
            holder.typeText.setText(StringResolver.getInstance().getString(1455));
            holder.saveLayout.setVisibility(View.GONE);
            holder.subscribeLayout.setVisibility(View.VISIBLE);

            // Here the saved state is keyed by the id plus a resolved suffix rather than the bare
            // id.
            if (DownloadManager3.getInstance().isSaved(searceAllSearchMovieDetail.id + StringResolver.decode(new byte[]{}, new byte[]{}))) {
                holder.saveIcon.setMyImageDrawable(560);
                holder.saveText.setText(StringResolver.getInstance().getString(1417));
            } else {
                holder.saveIcon.setMyImageDrawable(559);
                holder.saveText.setText(StringResolver.getInstance().getString(1400));
            }

            holder.infoText.setText( searceAllSearchMovieDetail.country+ " " +searceAllSearchMovieDetail.tags);
            holder.episodeList.setVisibility(View.VISIBLE);
            // The episode adapter receives the item, its episode list and the row position, and is
            // refreshed at once because the holder may have shown another item before.
            holder.episodeAdapter.setDatas(searceAllSearchMovieDetail, searceAllSearchMovieDetail.eps_list, position);
            holder.episodeAdapter.notifyDataSetChanged();
            holder.infoLayout.setVisibility(View.GONE);

            // Without new_flag the date line shows ss_eps in the default style. With it, the date
            // line shows a fixed label in the alternate color and ss_eps moves to the episode
            // count text.
            if (TextUtils.isEmpty(searceAllSearchMovieDetail.new_flag)) {
                holder.dateText.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.dateText.setTypeface(Typeface.DEFAULT);
                holder.dateText.setText(searceAllSearchMovieDetail.ss_eps);

            } else {
                holder.episodeCountText.setVisibility(View.VISIBLE);
                holder.dateText.setTextColor(context.getResources().getColor(R.color.aci));

                holder.dateText.setText(StringResolver.getInstance().getString(444));
                holder.episodeCountText.setText(
                  searceAllSearchMovieDetail.ss_eps + ""
                );


            }

        }


        // A tap anywhere on the row is forwarded to clickLayout, so both share the navigation
        // handler below.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.clickLayout.performClick();
            }
        });

        // goSave updates the icon and label itself. The listener then gets the item with dub set
        // according to the result, along with the plain row position.
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean ok  =goSave(searceAllSearchMovieDetail,holder.saveIcon,holder.saveText);
                if (lister != null) {
                    if (ok) {
                        searceAllSearchMovieDetail.dub = StringResolver.decode(new byte[]{}, new byte[]{});
                    } else {
                        searceAllSearchMovieDetail.dub = StringResolver.decode(new byte[]{}, new byte[]{});
                    }
                    lister.itemClick(searceAllSearchMovieDetail, position);

                }
            }
        });

        // The listener receives position*9+1 rather than the position, for example row 2 reports
        // 19, before navigation starts.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lister != null) {
                    lister.itemClick(searceAllSearchMovieDetail, position*9+1);

                }
                // data_type 1 opens the movie detail and 4 the item detail. Type 3 and every other
                // type open the TV detail, passing 2 and 3 for type 3 and 1 and 2 for the rest.
                if (searceAllSearchMovieDetail.data_type == 1)
                    IntentLauncher.openMovieDetail(context, searceAllSearchMovieDetail.id, searceAllSearchMovieDetail.title, 1,4,"","",false);
                else if (searceAllSearchMovieDetail.data_type == 4 ) {
                    IntentLauncher.openItemDetail(context, searceAllSearchMovieDetail.id, searceAllSearchMovieDetail.title);
                } else if (searceAllSearchMovieDetail.data_type == 3) {
                    IntentLauncher.openTvDetail(context, searceAllSearchMovieDetail.id, "", "",
                            4, 2, searceAllSearchMovieDetail.title, 3, "", "", false);

                } else {
                    IntentLauncher.openTvDetail(context, searceAllSearchMovieDetail.id, "", "",
                            4, 1, searceAllSearchMovieDetail.title, 2, "", "", false);
                }
            }
        });
        // Movies (data_type 1) subscribe with videoForm 0 and report code 32; every other type
        // uses videoForm 2 and reports code 33.
        holder.subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searceAllSearchMovieDetail.data_type == 1) {
                    saveSub(searceAllSearchMovieDetail, 0);
                } else {
                    saveSub(searceAllSearchMovieDetail, 2);

                }
                if (lister != null) {
                    if (searceAllSearchMovieDetail.data_type == 1)
                        lister.itemClickHDorUP(searceAllSearchMovieDetail, position, 32);
                    else
                        lister.itemClickHDorUP(searceAllSearchMovieDetail, position, 33);

                }


            }
        });

    }

    /**
     * Builds a CollectionItem and subscribes it through DownloadManager3 unless it is already
     * subscribed. A toast is shown before that check, so it also appears for items already
     * subscribed. Any exception is swallowed, leaving no subscription and no error shown.
     */
    private void saveSub(SearchResultBean.SearceAllSearchMovieDetail searceAllSearchMovieDetail, int videoForm) {
        try {
            CollectionItem value = new CollectionItem();
            value.videofrom = videoForm;
            if (videoForm == 2) {
                // For videoForm 2 the key is the id, a resolved suffix and the videofrom value
                // joined as text. For example, id "7" becomes "7", then the suffix, then "2",
                // which keeps these keys apart from a movie with the same id.
                value.movieId = searceAllSearchMovieDetail.id + StringResolver.decode(new byte[]{}, new byte[]{
                }) + value.videofrom;
                com.priladex.plus.core.toast.ToastUtils.show(StringResolver.getInstance().getString(1453));

            } else {

                value.movieId = searceAllSearchMovieDetail.id;
                com.priladex.plus.core.toast.ToastUtils.show(StringResolver.getInstance().getString(1450));
            }

            value.postUrl = searceAllSearchMovieDetail.cover;
            value.title = searceAllSearchMovieDetail.title;
            if (videoForm == 2)
                try {
                    // A missing or non-numeric ssn_id leaves season_id at its default instead of
                    // aborting the subscription.
                    value.season_id = Long.parseLong(searceAllSearchMovieDetail.ssn_id);
                } catch (Exception e) {
                }
            boolean tt = com.priladex.plus.dservice.mservice.DownloadManager3.getInstance().isSubscribed(value.movieId);
            if (!tt) {
                // The preference flag and RxBus event are sent before subscribe, and only for new
                // subscriptions.
                PreferenceUtil.putBoolean2(DisplayUtils.getAppContext(), TextConstants.encodedString33, true);
                com.priladex.plus.util.RxBus.getInstance().post(TextConstants.encodedString47);

                com.priladex.plus.dservice.mservice.DownloadManager3.getInstance().subscribe(value, true, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when DownloadManager3.save reports success and a follow-up isSaved check
     * finds the item. A null item, a failed save, or a successful save that isSaved does not
     * confirm all return false. The icon and label are left unchanged after a failed save and
     * reset to the unsaved state when the save succeeds but isSaved does not confirm it.
     */
    private boolean goSave(SearchResultBean.SearceAllSearchMovieDetail searceAllSearchMovieDetail, IconImageView saveIcon, TextView saveText) {
        boolean ok = false;
        if (searceAllSearchMovieDetail != null) {
            LocalVideoBean localVideoBean = new LocalVideoBean();
            if (searceAllSearchMovieDetail.data_type == 1) {
                localVideoBean.movieId = searceAllSearchMovieDetail.id;
                localVideoBean.postUrl = searceAllSearchMovieDetail.cover;
                localVideoBean.title = searceAllSearchMovieDetail.title;
                // Only movies carry the quality value as their path.
                localVideoBean.path = searceAllSearchMovieDetail.quality;
                localVideoBean.videofrom = 0;
            } else {
                localVideoBean.videofrom = 2;
                // Non-movie items use the same composite key as saveSub, with the id, resolved
                // suffix and videofrom 2.
                localVideoBean.movieId = searceAllSearchMovieDetail.id + StringResolver.decode(new byte[]{}, new byte[]{
                }) + localVideoBean.videofrom;
                localVideoBean.postUrl = searceAllSearchMovieDetail.cover;
                localVideoBean.title = searceAllSearchMovieDetail.title;


            }
            boolean tt = DownloadManager3.getInstance().save(context, localVideoBean,true,false);
            if (tt) {
                if (DownloadManager3.getInstance().isSaved(localVideoBean.movieId)) {
                    PreferenceUtil.putBoolean2(DisplayUtils.getAppContext(), TextConstants.encodedString33, true);
                    saveIcon.setMyImageDrawable(560);
                    saveText.setText(StringResolver.getInstance().getString(1417));
                    ok = true;

                } else {
                    saveIcon.setMyImageDrawable(559);
                    saveText.setText(StringResolver.getInstance().getString(1400));
                }
            }
        }

        return ok;
    }

    /**
     * Holders pass the listener to their episode grid when they are built, so set it before the
     * list creates rows, or existing grids keep the earlier value.
     */
    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }


    /**
     * Holds the row's views, looked up once per inflation, and owns a per-row episode adapter that
     * setitem1 refills on each bind.
     */
    private class SearchHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView dateText;
        TextView episodeCountText;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout itemLayout;

        LinearLayout saveLayout;

        IconImageView infoIcon;
        IconImageView saveIcon;
        TextView saveText;
        RelativeLayout clickLayout;
        TextView tagsText;
        TextView infoText;
        TextView starsText;
        TextView boardText;
        TextView typeText;
        RecyclerView episodeList;
        EpisodeNumberAdapter episodeAdapter;
        TextView qualityText;
        TextView headerText;
        LinearLayout subscribeLayout;

        public SearchHolder(View itemView) {
            super(itemView);
            headerText=itemView.findViewById(R.id.dQZx);
            saveText = itemView.findViewById(R.id.drGb);
            saveLayout = itemView.findViewById(R.id.dPAG);
            saveIcon = itemView.findViewById(R.id.dIJh);
            infoIcon = itemView.findViewById(R.id.dgUB);
            // The info icon never changes per item, so it is set once here rather than on every
            // bind.
            infoIcon.setMyImageDrawable(94);
            posterLayout = itemView.findViewById(R.id.dKbI);
            itemLayout = itemView.findViewById(R.id.dnJF);
            posterImage = itemView.findViewById(R.id.dCiu);
            dateText = itemView.findViewById(R.id.dCQF);
            episodeCountText = itemView.findViewById(R.id.dPDP);
            rateText = itemView.findViewById(R.id.dDPa);
            titleText = itemView.findViewById(R.id.dRWT);
            qualityText = itemView.findViewById(R.id.dGib);
            infoLayout = itemView.findViewById(R.id.djzD);
            boardText = itemView.findViewById(R.id.dlJZ);
            tagsText = itemView.findViewById(R.id.ddrS);
            infoText = itemView.findViewById(R.id.dsmu);
            starsText = itemView.findViewById(R.id.dqRA);
            clickLayout = itemView.findViewById(R.id.dplN);
            subscribeLayout = itemView.findViewById(R.id.dQFV);
            typeText = itemView.findViewById(R.id.dPzg);
            episodeList = itemView.findViewById(R.id.dKci);
           headerText.setText(StringResolver.getInstance().getString(1539));
            // Episode numbers are laid out six per row in a grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,6);
            episodeList.setLayoutManager(gridLayoutManager);
           episodeAdapter = new EpisodeNumberAdapter(context);
           episodeAdapter.setOnItemClick(lister);
            episodeList.setAdapter(episodeAdapter);


        }



        /**
         * Sets the poster to the given width with a 3:4 width-to-height ratio and matches the info
         * layout's width with wrapped height. Integer math truncates, so width 300 gives height
         * 400 and width 100 gives 133.
         */
        private void resizeLayouts(int width, RelativeLayout posterLayout, LinearLayout infoLayout) {
            ViewGroup.LayoutParams posterLayoutParams = posterLayout.getLayoutParams();
            posterLayoutParams.width = width;
            posterLayoutParams.height = width * 4 / 3;
            posterLayout.setLayoutParams(posterLayoutParams);

            ViewGroup.LayoutParams infoLayoutParams = infoLayout.getLayoutParams();
            infoLayoutParams.width = width;
            infoLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoLayoutParams);
        }
    }

}
