/*
 * Renders movie entries as posters in one of two layouts and routes taps to a full list, a detail
 * screen, the player or a promo dialog. The ten-argument setDatas stores module context (title,
 * module id, video and item type, module key, artist name, category data and the horizontal flag)
 * and then calls the two-argument setDatas, which replaces the list and can append a synthetic
 * item with id "-100". Binding draws that item as a tile that opens MovieListActivity; other items
 * get rating, quality, subtitle and cover plus a click handler that reports an event and opens
 * content chosen by moduleKey, m_type_2 and m_type. IsH must be set before holders are created,
 * since it picks layout and sizing at creation time.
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

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.AnimeGuideBean;
import com.priladex.plus.data.bean.CategoryData;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.ui.dialogs.PromoDialog;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class SearchMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Activity context;
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private final int screenWidth;
    /**
     * Read only in onCreateViewHolder, so holders created earlier keep the layout and size they
     * were made with.
     */
    private boolean IsH;
    private String title;
    private String mlistId;
    private String videoType;
    private String itemType;
    private String moduleKey;
    private String artistName;
    /**
     * Handed on to PromoDialog when a tapped item takes the dialog branch.
     */
    private CategoryData categoryData;

    /**
     * Optional callback, run on each accepted tap of a normal item before any navigation.
     */
    private OnMovieItemClickListener onMovieItemClick;

    public void setOnMovieItemClick(OnMovieItemClickListener onMovieItemClickListener){
        this.onMovieItemClick=onMovieItemClickListener;
    }

    public interface OnMovieItemClickListener{
        void onClick();
    }

    public SearchMovieAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private void setHolder_SearHolder(final MovieViewHolder diy_searholder, int position) {
        // Holders are recycled between the tile and normal items, so each branch resets visibility
        // and scale type: the tile hides rating views and uses CENTER_INSIDE, normal items restore
        // them and use CENTER_CROP.
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean searMovieBean = datas.get(position);

        // The "-100" item is the trailing entry that opens the full list
        if (TextUtils.equals(searMovieBean.getId(), "-100")) {
            diy_searholder.titleText.setText("");
            diy_searholder.rateText.setVisibility(View.GONE);
            diy_searholder.rateLayout.setVisibility(View.GONE);
            diy_searholder.cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            diy_searholder.cover.setBackgroundColor(context.getResources().getColor(R.color.aFE));
            diy_searholder.cover.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));
            diy_searholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tile tap opens the full list from the stored module fields and bypasses
                    // ClickGuard.
                    MovieListActivity.startMyActivity(context, mlistId, title, videoType, itemType, "1", "");
                }
            });
        } else {
            diy_searholder.rateText.setVisibility(View.VISIBLE);
            diy_searholder.rateLayout.setVisibility(View.VISIBLE);
            diy_searholder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty rating hides the rating layout; a one-character rating is padded in the
            // bean itself, so "8" is stored as "8.0" and a later rebind sees three characters and
            // does not pad it again.
            if (TextUtils.isEmpty(searMovieBean.getRate())) {
                diy_searholder.rateLayout.setVisibility(View.GONE);
            } else {
                if (searMovieBean.getRate().length() == 1) {
                    searMovieBean.setRate(searMovieBean.getRate() + ".0");
                }
            }

            if (TextUtils.equals(searMovieBean.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                diy_searholder.qualityTag.setVisibility(View.VISIBLE);
            } else {
                diy_searholder.qualityTag.setVisibility(View.GONE);
            }
            // Set even when the layout is hidden, so the text view never keeps a previous row's
            // value.
            diy_searholder.rateText.setText(searMovieBean.getRate());


            // Items whose m_type_2 matches either resolved constant show the publish date; the
            // rest show the episode text, styled bold with resolved string 444 as a prefix when
            // new_flag is non-empty.
            if (TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{})) ||
                    TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                diy_searholder.subtitleText.setText(searMovieBean.getPub_date());
            } else {
                if (TextUtils.isEmpty(searMovieBean.getNew_flag())) {
                    diy_searholder.subtitleText.setTextColor(context.getResources().getColor(R.color.aEn));
                    diy_searholder.subtitleText.setText(searMovieBean.getSs_eps());
                    diy_searholder.subtitleText.setTypeface(Typeface.DEFAULT);
                } else {
                    diy_searholder.subtitleText.setTextColor(context.getResources().getColor(R.color.adq));
                    diy_searholder.subtitleText.setText(StringResolver.getInstance().getString(444) + "" + searMovieBean.getSs_eps());
                    diy_searholder.subtitleText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            diy_searholder.titleText.setText(searMovieBean.getTitle());
            // Loaded through the application context, with a placeholder drawable.
            ImageLoader2.loadCover(ResourceUtils.getAppContext(), diy_searholder.cover, searMovieBean.getCover(), R.drawable.k8quick_keywords);

            //跳转点击事件
            diy_searholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped here, before the callback, reporting or
                    // navigation run.
                    if (ClickGuard.isFastClick()) return;

                    if (onMovieItemClick!=null){
                        onMovieItemClick.onClick();
                    }

                    // Starts at module 13 and item 0, then compares moduleKey with the resolved
                    // constants in order and takes the first match; the third match keeps module
                    // 13 and sets item 23, and with no match the last branch gives module 12 and
                    // item 21.
                    int module = 13;
                    int item = 0;
                    if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        module = 11;
                        item = 19;
                        // Clearing artistName changes the shared field, so later taps also see it
                        // empty until setDatas stores a new one; the 27/128 and item 23 branches
                        // leave it as is.
                        artistName = "";
                    } else if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        module = 27;
                        item = 128;
                    } else if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), moduleKey) ||
                            TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        item = 23;
                    } else if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        module = 17;
                        // Within module 17, item is 57 when m_type_2 matches either resolved
                        // constant and 58 otherwise.
                        if (TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            item = 57;
                        } else {
                            item = 58;
                        }
                        artistName = "";
                    } else {
                        module = 12;
                        item = 21;
                        artistName = "";
                    }

                    // Items whose m_type_2 matches are reported with flag 1 and open the detail
                    // screen; the rest branch on m_type, and when m_type matches neither constant
                    // nothing is opened, though the bus post below still happens.
                    if (TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{})) ||
                            TextUtils.equals(searMovieBean.getM_type_2(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        EventReporter.reportItemClick(searMovieBean.getId(), searMovieBean.getTitle(), module, item, "", "", 1, 0, artistName, mlistId, mlistId);
                        IntentLauncher.openDetail(context, "" + searMovieBean.getId(), searMovieBean.getTitle(), 1, module,
                                artistName, mlistId, false);
                    } else {
                        if (TextUtils.equals(searMovieBean.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            EventReporter.reportItemClick(searMovieBean.getId(), searMovieBean.getTitle(), module, item, "", "", 2, 0, artistName, mlistId, mlistId);
                            // The player gets the adapter's stored title, not the item's own
                            // title.
                            IntentLauncher.openPlayer(context, "" + searMovieBean.getId(), "", "", module, 2, title, 3, "", "", false);
                        } else if (TextUtils.equals(searMovieBean.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            EventReporter.reportEvent("8", "6", searMovieBean.getId(), searMovieBean.getTitle());
                            // The dialog receives only cover, id and title copied from the item,
                            // together with the stored category data.
                            AnimeGuideBean beanR = new AnimeGuideBean();
                            beanR.setCover(searMovieBean.getCover());
                            beanR.setId(searMovieBean.getId());
                            beanR.setTitle(searMovieBean.getTitle());
                            PromoDialog aa = new PromoDialog(context, "8", beanR, categoryData);
                            aa.show();
                        }
                    }
                    // Posted after every accepted tap of a normal item, whichever branch ran
                    // above.
                    RxBus.getDefault().post(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(context);

        View view = null;
        // The layout is chosen by IsH alone; the viewType argument is not used.
        if (IsH) {
            view = inflater.inflate(R.layout.u17corrals_start, parent, false);
        } else {
            view = inflater.inflate(R.layout.d8inline_operation, parent, false);
        }
        return new MovieViewHolder(view, IsH);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            // The view type is the item id parsed as an int, so an empty id gives 0 and the "-100"
            // tile gives -100; Integer.parseInt throws NumberFormatException for a non-numeric id.
            return TextUtils.isEmpty((datas.get(position)).getId()) ? 0 : Integer.parseInt((datas.get(position)).getId());
        }
        return super.getItemViewType(position);
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas, boolean see) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);

            // The tile is appended only when the incoming list is non-empty and see is true; a
            // null list leaves the current contents as they were and adds no tile.
            if (datas.size() > 0 && see) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean mMovieBean = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                mMovieBean.setId("-100");
                this.datas.add(mMovieBean);
            }
        }
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas, boolean see, String titleStr, String moduleId,
                         String video, String itemTypeStr, boolean IsHorizontal, String moduleKeyStr, String artist, CategoryData categoryData) {
        // Fields are stored before delegating, so binding and taps after this call use the new
        // module context, and artistName is restored even if an earlier tap cleared it.
        this.title = titleStr;
        this.IsH = IsHorizontal;
        this.mlistId = moduleId;
        this.videoType = video;
        this.itemType = itemTypeStr;
        this.moduleKey = moduleKeyStr;
        this.artistName = artist;
        this.categoryData = categoryData;

        setDatas(datas, see);
    }


    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView cover;
        TextView rateText;
        LinearLayout rateLayout;
        TextView titleText;
        TextView qualityTag;
        LinearLayout infoLayout;
        TextView subtitleText;

        /**
         * IsH is passed in at creation, so a holder's size is fixed for its lifetime.
         */
        public MovieViewHolder(View itemView, boolean IsH) {
            super(itemView);

            container = itemView.findViewById(R.id.dotD);
            cover = itemView.findViewById(R.id.dsEy);
            rateText = itemView.findViewById(R.id.ddas);
            titleText = itemView.findViewById(R.id.dKyc);
            infoLayout = itemView.findViewById(R.id.dhNA);
            qualityTag = itemView.findViewById(R.id.dGib);
            subtitleText = itemView.findViewById(R.id.dQNq);
            rateLayout = itemView.findViewById(R.id.djQy);

            if (IsH) {
                // Three columns after a 160 px margin, with height set by the 268:182 ratio; at
                // 1080 wide, vWidth is 920 / 3 = 306 and the height is 306 * 268 / 182 = 450.
                int vWidth = (screenWidth - 160) / 3;
                ViewGroup.LayoutParams params = container.getLayoutParams();
                params.width = vWidth;
                params.height = vWidth * 268 / 182;
                container.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = infoLayout.getLayoutParams();
                params2.width = vWidth;
                params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                infoLayout.setLayoutParams(params2);

            } else {

                // Here vWidth is the poster height; at 1080 it is 450, so the width becomes 450 *
                // 87 / 115 = 340.
                int vWidth = (((screenWidth - 160) / 3) * 268 / 182);
                // A 720-wide screen uses a 140 margin and a 90/115 ratio instead: (580 / 3) * 268
                // / 182 = 284 high and 284 * 90 / 115 = 222 wide.
                if (screenWidth == 720) {
                    vWidth = (((screenWidth - 140) / 3) * 268 / 182);
                }
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (screenWidth == 720) {
                    params.width = vWidth * 90 / 115;
                } else {
                    params.width = vWidth * 87 / 115;
                }
                params.height = vWidth;
                container.setLayoutParams(params);
            }
        }
    }

}
