/*
 * Binds a list of movie entries into one card layout for a RecyclerView and turns taps into
 * navigation. setDatas replaces the backing list, getItemCount reports its size, and
 * onBindViewHolder hands each ListViewHolder to setHolder_SearHolder, which fills title, cover,
 * rating, date or episode text and badges and installs the click handler. A tap first notifies the
 * optional ItemClickListener with a detail object of data_type 8, then opens either a detail
 * screen or the player, chosen by the item's m_type_2. The inflater is created lazily from the
 * stored context on the first view creation.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.SearchResultBean;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ItemClickListener;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Adapter-owned list; setDatas copies the caller's element references into it, so later
     * changes to the caller's list itself do not change what is shown.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private final int screenWidth;
    private String word;
    /**
     * Optional; while null, a tap only navigates and nothing is notified.
     */
    private ItemClickListener lister;

    public void setItemClickLister(ItemClickListener itemClickLister) {
        lister = itemClickLister;
    }

    public MovieListAdapter5(Context context) {
        this.context = context;
        // Screen width is read once here and kept for the adapter's lifetime.
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Reads datas.get(position), so position must be below getItemCount; every branch writes the
     * view state it uses, because holders are recycled between rows.
     */
    private void setHolder_SearHolder(final ListViewHolder diy_searholder, final int position) {

        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean searMovieBean = datas.get(position);

        // The quality tag text is rewritten on every bind, before its visibility is decided below.
        diy_searholder.qualityTag.setText(StringResolver.decode(new byte[]{}, new byte[]{}));

        // Only the first row shows the new badge; the else branch is needed because a recycled
        // first-row view would otherwise keep the badge on another row.
        if (position == 0) {
            diy_searholder.newBadge.setVisibility(View.VISIBLE);
        } else {
            diy_searholder.newBadge.setVisibility(View.GONE);
        }

        // The tag is shown only when quality equals the resolved constant; TextUtils.equals also
        // treats two nulls as equal.
        if (TextUtils.equals(searMovieBean.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            diy_searholder.qualityTag.setVisibility(View.VISIBLE);
        } else {
            diy_searholder.qualityTag.setVisibility(View.GONE);
        }

        // Forced visible on each bind, since both branches below write into it.
        diy_searholder.dateText.setVisibility(View.VISIBLE);
        // A one-character rating is padded, so "8" shows as "8.0" while "7.5" stays as is; an
        // empty or null rating clears the text so a recycled row does not show the previous value.
        if (!TextUtils.isEmpty(searMovieBean.getRate())) {
            if (searMovieBean.getRate().length() == 1) {
                diy_searholder.rateText.setText(searMovieBean.getRate() + ".0");
            }else {
                diy_searholder.rateText.setText(searMovieBean.getRate());
            }
        } else {
            diy_searholder.rateText.setText("");
        }

        diy_searholder.titleText.setText(searMovieBean.getTitle());
        // Loads through the application context, with a placeholder drawable shown until or unless
        // the cover arrives.
        ImageLoader2.loadCover(ResourceUtils.getAppContext(), diy_searholder.cover, searMovieBean.getCover(), R.drawable.k8quick_keywords);

        // Items whose m_type_2 matches the resolved constant show the publish date and the tag
        // layout; all others show the episode text.
        if (TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            diy_searholder.dateText.setVisibility(View.VISIBLE);
            diy_searholder.dateText.setText(searMovieBean.getPub_date());
            diy_searholder.tagLayout.setVisibility(View.VISIBLE);

        } else {
            // Colour and typeface are set in both sub-branches so a recycled view does not keep
            // bold styling; a non-empty new_flag prefixes the episode text with resolved string
            // 444.
            if (TextUtils.isEmpty(searMovieBean.getNew_flag())) {
                diy_searholder.dateText.setTextColor(context.getResources().getColor(R.color.aEn));
                diy_searholder.dateText.setTypeface(Typeface.DEFAULT);
                diy_searholder.dateText.setText(searMovieBean.getSs_eps());
            } else {
                diy_searholder.dateText.setTextColor(context.getResources().getColor(R.color.adq));
                diy_searholder.dateText.setTypeface(Typeface.DEFAULT_BOLD);
                diy_searholder.dateText.setText(StringResolver.getInstance().getString(444) + "" + searMovieBean.getSs_eps());
            }
        }

        //跳转点击事件
        diy_searholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener gets a fresh detail object carrying data_type 8 and the item id,
                // and navigation below still runs afterwards on the same tap.
                if (lister != null) {
                    SearchResultBean.SearceAllSearchMovieDetail localSearceAllSearchMovieDetail = new SearchResultBean.SearceAllSearchMovieDetail();
                    localSearceAllSearchMovieDetail.data_type = 8;
                    localSearceAllSearchMovieDetail.id = searMovieBean.getId();
                    lister.itemClick(localSearceAllSearchMovieDetail, position);
                }

                // Uses the same m_type_2 test as binding, so items showing a publish date open the
                // detail screen and the rest open the player.
                if (TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                    IntentLauncher.openDetail(context, searMovieBean.getId(), searMovieBean.getTitle(),
                            1, 4, "", "", false);
                } else {
                    IntentLauncher.openPlayer(context, searMovieBean.getId(), "", "", 4, 2,
                            searMovieBean.getTitle(), 3, "", "", false);
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built once, on first use, from the context passed to the constructor.
        if (inflater == null) inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.m17control_uses, parent, false);

        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListViewHolder) {
            setHolder_SearHolder((ListViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Defers to the base class, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas) {
        // A null argument leaves the current contents untouched; no notify call is made here, so
        // refreshing the RecyclerView is left to the caller.
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Views are looked up once per holder, not on each bind.
     */
    private class ListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView cover;
        TextView qualityTag;
        TextView dateText;
        TextView extraText;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout tagLayout;
        View newBadge;
        TextView label;

        public ListViewHolder(View itemView) {
            super(itemView);

            newBadge = itemView.findViewById(R.id.dfES);
            container = itemView.findViewById(R.id.dotD);
            cover = itemView.findViewById(R.id.dsEy);
            qualityTag = itemView.findViewById(R.id.dGib);
            dateText = itemView.findViewById(R.id.dKEz);
            extraText = itemView.findViewById(R.id.dQNq);
            rateText = itemView.findViewById(R.id.ddas);
            titleText = itemView.findViewById(R.id.dKyc);
            infoLayout = itemView.findViewById(R.id.dhNA);
            tagLayout = itemView.findViewById(R.id.djQy);
            label = itemView.findViewById(R.id.dBfr);

            // The label is the same for every item, so it is set once when the holder is created,
            // from resolved string 568.
            label.setText(StringResolver.getInstance().getString(568));
        }
    }
}
