/*
 * Shows a grid of movie posters in a RecyclerView, three per row, with rating, quality badge,
 * title and an episode or date line. setDatas stores the list plus a module key, a list id and
 * category data, and the click handler later reads all three. The module key picks the source and
 * report codes. The item's type fields then pick one of three actions: play with a session record,
 * play through the quiet-close path, or show a PromoDialog built with the stored category data.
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
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.data.bean.CategoryData;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.dialogs.PromoDialog;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Adapter-owned copy; bindEpisodeHolder also writes back into these beans when it pads the
     * rating.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    private String source;

    /**
     * Set only by setDatas and read when a poster is clicked, so it must be set before the user
     * can click.
     */
    private String moduleKey;
    private String mlistId;
    private CategoryData cldata;

    /**
     * Screen width is measured once here, and every holder later sizes its poster from it.
     */
    public EpisodeListAdapter(Activity context, String source) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the base class default, so every row uses one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EpisodeHolder) {
            bindEpisodeHolder((EpisodeHolder) holder, position);
        }
    }

    private void bindEpisodeHolder(EpisodeHolder holder, int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = datas.get(position);
        // Holders are recycled, so the rating views are made visible again before this row's rate
        // decides whether to hide them.
        holder.rateText.setVisibility(View.VISIBLE);
        holder.rateLayout.setVisibility(View.VISIBLE);
        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(data.getRate())){
            holder.rateLayout.setVisibility(View.GONE);
        }else{
            // A one-character rate is padded in the bean itself, e.g. "8" becomes "8.0"; on the
            // next bind the length is 3 and it is not padded again.
            if (data.getRate().length() == 1){
                data.setRate(data.getRate() + ".0");
            }
        }

        // The quality badge appears only when the quality field exactly matches the resolved
        // constant; TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(data.getQuality(),StringResolver.resolve(new byte[]{},new byte[]{}))){
            holder.qualityBadge.setVisibility(View.VISIBLE);
        }else{
            holder.qualityBadge.setVisibility(View.GONE);
        }
        holder.rateText.setText(data.getRate());
        // Items whose m_type_2 matches either resolved constant show the publication date; all
        // others show the episode text, styled by new_flag.
        if (TextUtils.equals(data.getM_type_2(),StringResolver.resolve(new byte[]{},new byte[]{}))
                ||TextUtils.equals(data.getM_type_2(),StringResolver.resolve(new byte[]{},new byte[]{}))){
            holder.subtitle.setText(data.getPub_date());
        }else{
            if (TextUtils.isEmpty(data.getNew_flag())) {
                holder.subtitle.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.subtitle.setText(data.getSs_eps());
                holder.subtitle.setTypeface(Typeface.DEFAULT);
            } else {
                holder.subtitle.setTextColor(context.getResources().getColor(R.color.adq));
                holder.subtitle.setText(StringResolver.getInstance().getString(444) + "" + data.getSs_eps());
                holder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        holder.title.setText(data.getTitle());

        // The image is loaded with the application context, not the activity.
        ImageLoader2.loadImage(ResourceUtils.getAppContext(), holder.cover, data.getCover(), R.drawable.k8quick_keywords);
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickGuard.isFastClick() reports true, so no report or
                // navigation happens for that tap.
                if (ClickGuard.isFastClick())
                    return;
                // Defaults 12 and 21 apply when moduleKey matches none of the three resolved
                // constants below, including when moduleKey is null.
                int adSource = 12;
                int reportType = 21;
                if (TextUtils.equals(StringResolver.resolve(new byte[]{},new byte[]{}),moduleKey)){
                    adSource = 11;
                    reportType = 19;
                }else if (TextUtils.equals(StringResolver.resolve(new byte[]{},new byte[]{}),moduleKey)){
                    adSource = 27;
                    reportType = 128;
                }else if (TextUtils.equals(StringResolver.resolve(new byte[]{},new byte[]{}),moduleKey)){
                    adSource = 17;
                    // In the third module, reportType depends on the item: 57 when m_type_2
                    // matches either constant, otherwise 58, while adSource stays 17.
                    if (TextUtils.equals(data.getM_type_2(),StringResolver.resolve(new byte[]{},new byte[]{})) ||
                            TextUtils.equals(data.getM_type_2(),StringResolver.resolve(new byte[]{},new byte[]{}))){
                        reportType = 57;
                    }else{
                        reportType = 58;
                    }


                }
                // The m_type_2 check runs first, so an item matching it plays through
                // playMovieIfAllowed even if its m_type would match a later branch.
                if (TextUtils.equals(data.getM_type_2(),StringResolver.resolve(new byte[]{},new byte[]{}))||TextUtils.equals(data.getM_type_2(),StringResolver.resolve(new byte[]{},new byte[]{}))){
                    EventReporter.recordPlaybackSession(data.getId(), data.getTitle(), adSource,reportType, "", "",1,0,"",mlistId,data.getId());
                    IntentLauncher.playMovieIfAllowed(context,""+data.getId(),data.getTitle(),1,adSource,"",mlistId,false);
                }else if (TextUtils.equals(data.getM_type(), StringResolver.resolve(new byte[]{},new byte[]{}))) {
                    //1.埋点记录
                    EventReporter.recordPlaybackSession(data.getId(), data.getTitle(), adSource,reportType, "", "",2,0,"",mlistId,data.getId());
                    // The same session record is made with mode 2 before the quiet-close launch;
                    // adSource chosen above is passed to both calls.
                    IntentLauncher.playMovieAndCloseQuiet(context,""+data.getId(),"","",adSource,2,data.getTitle(),3,"","",false);

                } else if (TextUtils.equals(data.getM_type(), StringResolver.resolve(new byte[]{},new byte[]{}))){
                    // An item matching none of the three type checks gets no action on click.
                    EventReporter.reportErrorDetail("8","6",data.getId(),data.getTitle());

                    // The guide bean carries only the cover, id and title of the clicked item.
                    AnimeGuideBean guideBean = new AnimeGuideBean();
                    guideBean.setCover(data.getCover());
                    guideBean.setId(data.getId());
                    guideBean.setTitle(data.getTitle());
                    // cldata is whatever the last setDatas call passed and may be null.
                    PromoDialog guideDialog = new PromoDialog(context,"8",guideBean,cldata);
                    guideDialog.show();
                }

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View rootView = inflater.inflate(R.layout.t24controls_gentlest, parent, false);
        EpisodeHolder mMixHolder = new EpisodeHolder(rootView);

        return mMixHolder;
    }


    /**
     * Module key, list id and category data are always replaced, even when datas is null; the row
     * list changes only for a non-null list. No notify call is made here.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas,String moduleKey, String mlistId,CategoryData categoryData) {
        this.moduleKey = moduleKey;
        this.mlistId = mlistId;
        this.cldata = categoryData;

        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    private class EpisodeHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        RelativeLayout posterLayout;
        ImageView cover;
        TextView rateText;
        TextView qualityBadge;
        TextView title;
        LinearLayout infoLayout;
        TextView subtitle;
        LinearLayout rateLayout;

        public EpisodeHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            posterLayout = itemView.findViewById(R.id.dotD);
            cover = itemView.findViewById(R.id.dsEy);
            rateText = itemView.findViewById(R.id.ddas);
            title = itemView.findViewById(R.id.dKyc);
            qualityBadge = itemView.findViewById(R.id.dGib);
            infoLayout = itemView.findViewById(R.id.dhNA);
            subtitle = itemView.findViewById(R.id.dQNq);
            rateLayout = itemView.findViewById(R.id.djQy);

            // Three posters share the screen after two 80 px gaps: on a 1080 px screen, (1080 -
            // 160) / 3 = 306 px wide.
            int gapWidth = 80;
            int width = (screenWidth - gapWidth*2)/3;
            ViewGroup.LayoutParams p = posterLayout.getLayoutParams();
            p.width = width;
            // Height keeps a 182:268 poster ratio with integer math: 268 * 306 / 182 = 450 px for
            // the example width.
            p.height = 268*width/182;
            posterLayout.setLayoutParams(p);

            // The info block matches the poster width so the title lines up under the cover.
            ViewGroup.LayoutParams l = infoLayout.getLayoutParams();
            l.width = width;
            l.height = ViewGroup.LayoutParams.MATCH_PARENT;
            infoLayout.setLayoutParams(l);
        }

    }

}
