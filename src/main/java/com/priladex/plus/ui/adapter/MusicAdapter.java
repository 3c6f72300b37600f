/*
 * Shows tracks in square cards inflated from one layout; the holder sizes each card from the
 * screen width. setDatas stores the labels used to open the full list and copies the tracks. When
 * see is true it appends a synthetic item with id "-100". Binding treats that id as the more card,
 * which opens MovieListActivity, while every other card opens the player for its track. The labels
 * are read at tap time, so a later setDatas changes where an existing more card leads.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal music row of a movie's detail list (CommentAdapter's music section): one card per track, and, when
 * the row is asked to, a last "-100" card that opens the whole list.
 */
public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity context;
    private final int screenWidth;
    private LayoutInflater inflater;
    /**
     * The adapter's own copy of the tracks, which setDatas clears and refills.
     */
    private final List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private String title;
    private String mlistId;
    private String videoType;
    private String itemType;
    private String secname;
    private String moreTitle;

    public MusicAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list, boolean see, String title,
                         String mlistId, String videoType, String itemType, String secname, String moreTitle,
                         String movieId) {
        this.title = title;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.itemType = itemType;
        this.secname = secname;
        this.moreTitle = moreTitle;
        // No notify call is made here.
        datas.clear();
        if (list != null) {
            datas.addAll(list);
            // The more item is added only to a non-empty list whose last item isn't already
            // "-100", so passing in a list that ends with one doesn't add a second.
            if (see && !list.isEmpty() && !TextUtils.equals(list.get(list.size() - 1).getId(), "-100")) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean more = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                more.setId("-100");
                datas.add(more);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use and reused for later cards.
        if (inflater == null) inflater = LayoutInflater.from(context);
        return new MusicHolder(inflater.inflate(R.layout.u17corrals_start, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MusicHolder h = (MusicHolder) holder;
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);
        if (TextUtils.equals(bean.getId(), "-100")) {
            // Every view is reset here because the holder may have shown a track before. The more
            // card shows a fixed drawable centred inside the cover instead of cropped.
            h.titleText.setText("");
            h.subtitleText.setText("");
            h.rateLayout.setVisibility(View.GONE);
            h.qualityTag.setVisibility(View.GONE);
            h.cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            h.cover.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty moreTitle falls back to the row's title.
                    String listTitle = TextUtils.isEmpty(moreTitle) ? title : moreTitle;
                    MovieListActivity.startMyActivity(context, mlistId, listTitle, "1", videoType, itemType, secname);
                }
            });
            return;
        }
        // Scale type and the hidden tags are set again because a recycled holder may last have
        // been the more card.
        h.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        h.qualityTag.setVisibility(View.GONE);
        h.rateLayout.setVisibility(View.GONE);
        h.titleText.setText(bean.getTitle());
        // The subtitle is the star name, or the publish date when the star name is empty.
        h.subtitleText.setText(TextUtils.isEmpty(bean.getStar_name()) ? bean.getPub_date() : bean.getStar_name());
        ImageLoader2.loadCover(ResourceUtils.getAppContext(), h.cover, bean.getCover(), R.drawable.k8quick_keywords);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.isFastClick returns true, the tap is dropped and the player
                // isn't opened.
                if (ClickGuard.isFastClick()) return;
                IntentLauncher.openPlayer(context, "" + bean.getId(), "", "", 13, 2, bean.getTitle(), 3, bean.getCover(), mlistId, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private class MusicHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView titleText;
        final TextView subtitleText;
        final TextView qualityTag;
        final LinearLayout rateLayout;

        MusicHolder(View itemView) {
            super(itemView);
            RelativeLayout container = itemView.findViewById(R.id.dotD);
            cover = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            subtitleText = itemView.findViewById(R.id.dQNq);
            qualityTag = itemView.findViewById(R.id.dGib);
            rateLayout = itemView.findViewById(R.id.djQy);
            LinearLayout infoLayout = itemView.findViewById(R.id.dhNA);
            // Three cards share the screen width less 160 px. On a 1080 px screen each cover
            // container is (1080 - 160) / 3 = 306 px wide and as tall, and the info block below it
            // is given the same width.
            int width = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = width;
            container.setLayoutParams(params);
            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = width;
            infoLayout.setLayoutParams(infoParams);
        }
    }
}
