/*
 * Shows a user's play records in a staggered grid, with three row layouts chosen by each record's
 * dataType: 0 for a cover card with progress and status, 1 for a full-width nested recommendation
 * grid, and 2 for a fixed full-width footer. Callers hand in records through setDatas and switch
 * selection mode with setSelectType; neither method notifies the RecyclerView, so callers must
 * refresh it themselves. Tapping a card either toggles its selection or reports an event and opens
 * playback according to videofrom. The delete icon reports an event and opens a confirmation
 * popup, which removes the record through DownloadManager3 and then from the adapter's own list.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.popwindow.PopupHolder;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ListUtils;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayRecordAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, cards show their selection overlay and a tap flips the record's isSelect flag
     * instead of starting playback.
     */
    private boolean isSelectType;
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; ItemHolder uses it to size every cover.
     */
    private final int screenWidth;


    /**
     * The source string is passed into every event report and into each nested LongDataAdapter.
     */
    public PlayRecordAdapter2(Activity context, String source) {
        this.context = context;
        this.mSource = source;

        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * The adapter owns this list: setDatas replaces its contents but keeps the same list object,
     * so the list returned by getDatas stays live.
     */
    private List<PlayRecord> datas = new ArrayList<>();
    private String mSource;

    /**
     * Binds one cover card. The click listeners capture this record and this position, so they act
     * on whatever the row held at its last bind.
     */
    private void setHolder_SearHolder(final ItemHolder holder, final int position) {
        final PlayRecord item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader2.load(ResourceUtils.getAppContext(),holder.coverImage, item.postUrl, R.drawable.y19welcomed_maggot);

        // Hidden first because holders are recycled; it is shown again only when s_quality matches
        // or the record has videofrom 3.
        holder.qualityLabel . setVisibility(View.GONE);
        if (TextUtils.equals(item . s_quality, StringResolver.resolve(new byte[] { }, new byte[] { }))) {
            holder. qualityLabel.setText(StringResolver.resolve(new byte[] { }, new byte[] { }));
            holder . qualityLabel.setVisibility(View.VISIBLE);
        } else if (item . videofrom == 3) {
            holder . qualityLabel.setText(StringResolver.resolve(new byte[] { }, new byte[] { }));
            holder.qualityLabel.setVisibility(View.VISIBLE);
        }

        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        int t;
        try {
            if (item . totalPlayProgress != 0) {
                // Progress in percent, never shown below 3
                float d = (float) item . playProgress / item . totalPlayProgress * 100f;
                if (d < 3) {
                    d = 3;
                }
                t = (int) d;
                holder.progressBar.setProgress(t);
            } else {
                holder.progressBar.setProgress(3);
            }
        } catch (Exception e) {
            holder.progressBar.setProgress(3);
        }
        // For videofrom 2, an empty or "0" s_update means there is no update badge, so the status
        // line shows the season and episode names instead.
        if (item . videofrom == 2) {

            if (TextUtils.isEmpty(item . s_update) || TextUtils.equals(item . s_update, "0")) {
                holder.updateLabel.setVisibility(View.GONE);

                try {
                    if (TextUtils.isEmpty(item.sName) || TextUtils.isEmpty(item.eName)) {
                        holder.statusText.setText("");
                    } else {
                        String sc = item.sName.replace(StringResolver.resolve(new byte[] { }, new byte[] { }), "");
                        // Only the text before the first colon of eName is kept, so "A:B" becomes
                        // "A" before the resolved string is stripped.
                        String ep = item.eName.split(":")[0].replace(StringResolver.resolve(new byte[] { }, new byte[] { }), "");
                        if (!TextUtils.isEmpty(sc)) {
                            if (sc.length() == 2) {
                                sc = sc.replace("", "");
                            }
                        }
                        if (!TextUtils.isEmpty(ep)) {
                            if (ep.length() == 2) {
                                ep = ep.replace("", "");
                            }
                        }
                        // Season and episode are joined with one space. The status is left blank
                        // if either name was empty.
                        holder.statusText.setText(sc + " " + ep);
                    }
                } catch (Exception e) {
                    holder.statusText.setText("");
                }
            } else {
                holder.updateLabel.setVisibility(View.VISIBLE);
                holder.statusText.setText("");
                // Codes "1", "2" and "3" each pick a badge text; only "3" also fills the status
                // line, with a prefix and s_ss_eps.
                if (TextUtils.equals(item . s_update, "1")) {
                    holder.updateLabel.setText(StringResolver.getInstance().getString(1332));
                } else if (TextUtils.equals(item . s_update, "2")) {
                    holder.updateLabel.setText(StringResolver.getInstance().getString(1328));
                } else if (TextUtils.equals(item . s_update, "3")) {
                    holder.statusText.setText(StringResolver.getInstance().getString(1330) + " " + item . s_ss_eps);
                    holder.updateLabel.setText(StringResolver.getInstance().getString(1329));
                }
            }

        } else {
            // For other sources the badge stays hidden, and codes "1" and "2" show a prefix
            // followed by s_quality in the status line.
            holder.updateLabel.setVisibility(View.GONE);

            if (TextUtils.equals(item . s_update, "1")) {
                holder.statusText.setText(StringResolver.getInstance().getString(1330) + " " + item . s_quality);
            } else if (TextUtils.equals(item . s_update, "2")) {
                holder.statusText.setText(StringResolver.getInstance().getString(1333) + " " + item . s_quality);
            } else {
                holder.statusText.setText("");
            }
        }


        // Uses the adapter-wide flag on every bind, so a call to setSelectType shows up only on
        // rows that bind again.
        if (isSelectType) {
            holder.selectContainer.setVisibility(View.VISIBLE);
        } else {
            holder.selectContainer.setVisibility(View.GONE);
        }

        // Picks between two drawables according to this record's selection flag.
        if (item.isSelect) {
            holder.selectIcon.setMyImageDrawable(485);
        } else {
            holder.selectIcon.setMyImageDrawable(352);
        }

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reported flag is "1" when the record has a nonempty, nonzero update code and
                // "0" otherwise; the item click computes the same flag.
                String h = "0";
                if (!TextUtils.isEmpty(item . s_update) && !TextUtils.equals(item . s_update, "0"))
                {
                    h = "1";
                }

                // Event code "4" marks a delete tap; the report is sent before the popup opens.
                EventReporter.reportSixStrings("4", mSource, "" + item . videofrom, item . movieId, item.getTitle(),
                        h);



                showDeletePop(item, position);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode only this row is rebound, so the icon can switch to show the
                // new flag.
                if (isSelectType) {
                    item.isSelect = !item.isSelect;
                    notifyItemChanged(position);
                } else {

                    String h = "0";
                    if (!TextUtils.isEmpty(item . s_update) && !TextUtils.equals(item . s_update, "0"))
                    {
                        h = "1";
                    }

                    // Event code "1" marks an open tap. The launch then depends on videofrom: 0
                    // and 2 go through different IntentLauncher play calls and 3 opens the player
                    // directly; any other value is only reported.
                    EventReporter.reportSixStrings("1", mSource, "" + item . videofrom , item . movieId, item.getTitle(),
                            h);



                    if (item . videofrom == 0) {
                        IntentLauncher.playMovieIfAllowed(context, item . movieId, item . title, 1, 6, "", "", false);
                    } else if (item . videofrom == 2) {
                        IntentLauncher.playMovieAndCloseQuiet(context, item . movieId, "", "", 6,
                                item . videofrom, item . title, 3, "", "", false);
                    } else if (item . videofrom == 3) {
                        IntentLauncher.openPlayer(context, "" + item . movieId, item . getTitle());
                    }
                }
                // Fires after every card tap in either mode and passes the current mode.
                if (callback != null) {
                    callback.onSelectChanged(isSelectType);
                }

            }
        });

    }

    /**
     * Inflates a confirmation layout and shows it before looking up its views. The back view only
     * dismisses it; the confirm button removes the record.
     */
    private void showDeletePop(final PlayRecord item, final int position) {
        View view = LayoutInflater.from(context). inflate(R.layout.v1known_incense, null);
        final PopupHolder popupWindow = new PopupHolder(view, null);

        popupWindow.show();
        TextView titleText = view.findViewById(R.id.dcku);
        View backView = view.findViewById(R.id.dKpk);
        backView.setOnClickListener(v -> popupWindow.dismiss());
        TextView yesButton = view.findViewById(R.id.dBre);
        titleText.setText(item.getTitle());
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // removeItems takes two lists, and one of them always stays empty here,
                    // depending on videofrom.
                    ArrayList<PlayRecord> list1 = new ArrayList<>();
                    ArrayList<HistoryRecord> list2 = new ArrayList<>();

                    // Movies are removed as they are, other kinds as history records
                    if (item . videofrom == 0) {
                        list1.add(item);
                    } else {
                        list2.add(ListUtils.toHistoryRecord(item));
                    }

                    // The record is removed from storage before the local list changes; if this
                    // throws, the catch only dismisses the popup and the row stays.
                    DownloadManager3.getInstance().removeItems(list1, list2);

                    if (datas != null) {
                        datas.remove(item);
                    }
                    // The full refresh that follows rebinds every row, so positions captured by
                    // other rows' listeners match the shortened list again.
                    notifyItemRemoved(position);
                    notifyDataSetChanged();

                    popupWindow.dismiss();
                } catch (Exception e) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Returns the internal list itself; changes made by callers need a notify to show up.
     */
    public List<PlayRecord> getDatas() {
        return datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A record's dataType selects the layout that onCreateViewHolder builds. With an empty list no
     * position is ever asked for, since getItemCount returns zero.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (datas . size() > 0) {
            type = datas . get(position).dataType;
        }
        return type;
    }

    /**
     * Footer rows need no binding because their text is set once when the holder is created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            setHolder_SearHolder(((ItemHolder) holder), position);
        } else if (holder instanceof NestedRecommendHolder) {
            setLongFeedHolder_SearHolder(((NestedRecommendHolder) holder), position);
        }
    }

    /**
     * The inflater is created on first use. Types 1 and 2 are given full span so they stretch
     * across every grid column; this cast needs the parent to use a StaggeredGridLayoutManager.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.h20completed_credential, parent, false);
                holder = new ItemHolder(view);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.h18index_keywords, parent, false);
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                p.setFullSpan(true);
                view.setLayoutParams(p);
                holder = new NestedRecommendHolder(view);
                break;
            }
            case 2: {
                View view = inflater.inflate(R.layout.s4buffering_inactive, parent, false);
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                p.setFullSpan(true);
                view.setLayoutParams(p);
                holder = new FooterHolder(view);
                break;
            }
        }
        return holder;
    }

    public void setClickCallBack(ClickCallback callback) {
        this.callback = callback;
    }

    /**
     * May be null; every use checks it first.
     */
    private ClickCallback callback;

    /**
     * Receives the current selection mode after each card tap, for example to refresh a selection
     * counter or a toolbar.
     */
    public interface ClickCallback {
        void onSelectChanged(boolean isSelectType);
    }

    /**
     * Copies the given records into the owned list without notifying; a null argument would throw
     * from addAll.
     */
    public void setDatas(List<PlayRecord> list) {
        datas.clear();
        datas.addAll(list);
    }

    /**
     * Looks up the card's views once, so later binds only fill them in.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout coverContainer;
        ImageView coverImage;
        TextView subtitleText;
        TextView titleText;
        TextView statusText;
        TextView qualityLabel;
        TextView updateLabel;

        IconImageView selectIcon;
        IconImageView deleteIcon;
        ProgressBar progressBar;
        RelativeLayout selectContainer;

        public ItemHolder(View itemView) {
            super(itemView);
            qualityLabel = itemView.findViewById(R.id.dGib);
            updateLabel = itemView.findViewById(R.id.dLSN);
            progressBar = itemView.findViewById(R.id.dpOo);
            coverContainer = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            subtitleText = itemView.findViewById(R.id.ddas);
            titleText = itemView.findViewById(R.id.dKyc);
            selectContainer = itemView.findViewById(R.id.dqXM);
            selectIcon = itemView.findViewById(R.id.dbxv);
            // Default icon; every bind overwrites it according to isSelect.
            selectIcon.setMyImageDrawable(485);
            statusText = itemView.findViewById(R.id.dQNq);
            deleteIcon = itemView.findViewById(R.id.djEG);
            deleteIcon.setMyImageDrawable(481);

            // Three covers per row, poster aspect 182:268
            int w = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w * 268 / 182;
            coverContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Holds only fixed text and icons, all set in the constructor.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        IconImageView leftIcon;
        IconImageView rightIcon;

        public FooterHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dbJQ);
            subtitleText = itemView.findViewById(R.id.dijS);
            leftIcon = itemView.findViewById(R.id.decW);
            rightIcon = itemView.findViewById(R.id.deKO);
            rightIcon.setMyImageDrawable(482);
            leftIcon.setMyImageDrawable(487);
            titleText.setText(StringResolver.getInstance().getString(1372));
            subtitleText.setText(StringResolver.getInstance().getString(1371));
        }
    }

    /**
     * Hands this record's youMayAlsoLike list to the nested adapter and refreshes all of it.
     */
    private void setLongFeedHolder_SearHolder(NestedRecommendHolder holder, int position) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies20 = datas.get(position).youMayAlsoLike;
        holder.recommendAdapter.setDatas(movies20);
        holder.recommendAdapter.notifyDataSetChanged();
    }

    private class NestedRecommendHolder extends RecyclerView.ViewHolder {
        RecyclerView recommendList;
        LongDataAdapter recommendAdapter;

        public NestedRecommendHolder(@NonNull View itemView) {
            super(itemView);
            recommendList = itemView.findViewById(R.id.dKci);
            // Each recommendation row gets its own two-column vertical grid and adapter, created
            // once and reused when the holder is rebound.
            recommendList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            recommendAdapter = new LongDataAdapter(context, mSource);
            recommendList.setAdapter(recommendAdapter);
        }
    }

    /**
     * Only stores the flag; visible rows change after the caller refreshes the adapter.
     */
    public void setSelectType(boolean selectType) {
        isSelectType = selectType;
    }
}
