/*
 * Renders a mixed list of favorites, subscriptions and topics. Each ListItemBean2's type selects
 * the row layout and decides which of favoriteBean, subscribeBean or topicBean that row reads.
 * getItemViewType passes the type to onCreateViewHolder, which builds one of three holders. Each
 * holder's constructor sizes its card from the cached screen width and attaches its click
 * listeners once, so binding only fills text and images. Click handlers look up the entry by the
 * holder's current layout position, report an event, and open a player or a list screen according
 * to the entry's videofrom. Every delete icon goes through setDeleteItem, which confirms with a
 * dialog before the shared list is changed.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ArticleItem;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.data.bean.ListItemBean2;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

public class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<ListItemBean2> datas = new ArrayList<>();
    /**
     * Package-private so the inner holders and the delete dialog can launch screens from it.
     */
    Activity context;
    /**
     * Read once at construction; every holder created later sizes its card from this value.
     */
    private final int screenWidth;

    public MixedContentAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Holder for favorite rows (view type 1), reading ListItemBean2.favoriteBean.
     */
    class CollectHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        IconImageView deleteIcon;
        TextView statusText, titleText;
        RelativeLayout container;
        LinearLayout footerLayout, bodyLayout;
        IconImageView extraIcon;

        public CollectHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            statusText = itemView.findViewById(R.id.dQNq);
            titleText = itemView.findViewById(R.id.dKyc);
            deleteIcon = itemView.findViewById(R.id.deZK);
            footerLayout = itemView.findViewById(R.id.djQy);
            bodyLayout = itemView.findViewById(R.id.dhNA);
            deleteIcon.setMyImageDrawable(481);

            // Three cards fit across after 48*3 px of spacing, and the height keeps a 182:268
            // ratio with integer division. A 1080 px screen gives (1080-144)/3 = 312 wide and
            // 312*268/182 = 459 high.
            int cardWidth = (screenWidth - 48 * 3) / 3;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardWidth * 268 / 182;
            container.setLayoutParams(layoutParams);

            // The text area below the card matches the card width and grows in height with its
            // content.
            ViewGroup.LayoutParams layoutParams2 = bodyLayout.getLayoutParams();
            layoutParams2.width = cardWidth;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bodyLayout.setLayoutParams(layoutParams2);

            // Listeners are attached once per holder rather than per bind. They read the position
            // at click time, so they stay correct after the holder is recycled.
            initClickListeners();
        }

        private void initClickListeners() {
            deleteIcon.setOnClickListener(view -> {
                // The layout position is used directly as an index into datas, so the list must
                // match what is laid out.
                int index = getLayoutPosition();
                LocalVideoBean collect = datas.get(index).favoriteBean;

                // The index is captured now, while the dialog is open; setDeleteItem runs the
                // given listener only after the user deletes.
                setDeleteItem(collect.movieId, collect.title, index, new FavoriteDeleteListener(this, collect));
            });
            container.setOnClickListener(view -> {
                int index = getLayoutPosition();
                LocalVideoBean collect = datas.get(index).favoriteBean;
                EventReporter.reportWithLogType(20, collect.movieId, collect.title);
                // videofrom 0 plays online by movieId. Any other value swaps the id for the local
                // play path from DownloadManager2, and passes 3 for videofrom 2 and 2 for every
                // other value in the eighth argument.
                if (collect.videofrom == 0) {
                    IntentLauncher.playMovieIfAllowed(context, collect.movieId, collect.title, 1,
                            3, "", "", false);
                } else {
                    String videoPath = DownloadManager2.getInstance().getPlayPath(collect.movieId);
                    if (collect.videofrom == 2) {
                        IntentLauncher.playMovieAndCloseQuiet(context,
                                videoPath, "", "", 3, collect.videofrom, collect.title, 3, "", "", false);
                    } else {
                        IntentLauncher.playMovieAndCloseQuiet(context,
                                videoPath, "", "", 3, collect.videofrom, collect.title, 2, "", "", false);
                    }
                }
            });
        }
    }

    /**
     * Holder for subscription rows (view type 2). It uses the same three-across sizing as
     * CollectHolder, but puts the ratio on the CardView and the width on the outer container.
     */
    private class SubscribeHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        IconImageView iconImage;
        TextView updateText, qualityText, titleText;
        LinearLayout container;
        CardView cardCover;

        public SubscribeHolder(View itemView) {
            super(itemView);
            qualityText = itemView.findViewById(R.id.dGib);
            cardCover = itemView.findViewById(R.id.dibR);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            updateText = itemView.findViewById(R.id.dQNq);
            iconImage = itemView.findViewById(R.id.djEG);
            iconImage.setMyImageDrawable(481);

            int cardWidth = (screenWidth - 48 * 3) / 3;
            ViewGroup.LayoutParams layoutParams = cardCover.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardWidth * 268 / 182;
            cardCover.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = container.getLayoutParams();
            layoutParams2.width = cardWidth;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(layoutParams2);

            initClickListeners();
        }

        private void initClickListeners() {
            iconImage.setOnClickListener(view -> {
                int pos = getLayoutPosition();
                CollectionItem collect = datas.get(pos).subscribeBean;

                // Once the user deletes, downloadSubscribe is called with this item and the flags
                // true and false.
                setDeleteItem(collect.movieId, collect.title, pos, (view1 -> {
                    DownloadManager3.getInstance().downloadSubscribe(collect, true, false);
                }));
            });
            container.setOnClickListener(view -> {
                int pos = getLayoutPosition();
                CollectionItem subscribe = datas.get(pos).subscribeBean;
                EventReporter.reportWithLogType(20, subscribe.movieId, subscribe.title);
                // videofrom 0 plays online. 3 opens the local path in openPlayer. 2 and all other
                // values use playMovieAndCloseQuiet with 3 or 2 as the eighth argument, matching
                // the favorite rows.
                if (subscribe.videofrom == 0) {
                    IntentLauncher.playMovieIfAllowed(context, subscribe.movieId, subscribe.title, 1,
                            3, "", "", false);
                } else if (subscribe.videofrom == 3) {
                    String videoPath = DownloadManager2.getInstance().getPlayPath(subscribe.movieId);
                    IntentLauncher.openPlayer(context, videoPath, subscribe.title);
                } else {
                    String videoPath = DownloadManager2.getInstance().getPlayPath(subscribe.movieId);
                    if (subscribe.videofrom == 2) {
                        IntentLauncher.playMovieAndCloseQuiet(context,
                                videoPath, "", "", 3, subscribe.videofrom, subscribe.title, 3, "", "", false);
                    } else {
                        IntentLauncher.playMovieAndCloseQuiet(context,
                                videoPath, "", "", 3, subscribe.videofrom, subscribe.title, 2, "", "", false);
                    }
                }
            });
        }
    }

    /**
     * Holder for topic rows (view type 3), which use a wider, shorter card than the other two
     * types.
     */
    private class SpecialHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        IconImageView coverImage, playIcon;
        LinearLayout container;
        CardView cardCover;

        public SpecialHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dAvM);
            cardCover = itemView.findViewById(R.id.dibR);
            titleText = itemView.findViewById(R.id.dKyc);
            coverImage = itemView.findViewById(R.id.dKPq);
            playIcon = itemView.findViewById(R.id.djEG);
            playIcon.setMyImageDrawable(481);

            // The card takes two thirds of the spare width and half the 182:268 height. On a 1080
            // px screen: 936/1.5 = 624 wide, 624*268/182 = 918, halved to 459, the same height as
            // a three-across card.
            int cardWidth = (int) Math.round((screenWidth - 48 * 3) / 1.5);
            ViewGroup.LayoutParams layoutParams = cardCover.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardWidth * 268 / 182 / 2;
            cardCover.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = container.getLayoutParams();
            layoutParams2.width = cardWidth;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(layoutParams2);

            initClickListeners();
        }

        private void initClickListeners() {
            playIcon.setOnClickListener(view -> {
                int pos = getLayoutPosition();
                ArticleItem topic = datas.get(pos).topicBean;
                // Once the user deletes, downloadArticle is called with the activity, this topic,
                // and the flags true and false.
                setDeleteItem(topic.movieId, topic.title, pos, (view1 -> {
                    DownloadManager3.getInstance().downloadArticle(context, topic, true, false);
                }));
            });
            container.setOnClickListener(view -> {
                // The tap is dropped whenever ClickGuard.isRapidClick returns true, before any
                // lookup or launch.
                if (ClickGuard.isRapidClick()) return;
                int pos = getLayoutPosition();
                ArticleItem topic = datas.get(pos).topicBean;
                // Opens the topic's list screen with its id, title, info_type_2 and data_type,
                // plus a fixed "2" and a resolved string.
                MovieListActivity.startMyActivity(context, topic.movieId, topic.title,
                        topic.info_type_2, topic.data_type, "2", StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
                EventReporter.reportWithLogType(21, topic.movieId, topic.title);
            });
        }
    }

    /**
     * Shared by all three delete icons. onConfirm does nothing; only onDelete changes data. The
     * listener is invoked with a null view, so every callback passed here must ignore its view
     * argument.
     */
    private void setDeleteItem(String id, String title, int index, View.OnClickListener listener) {
        ConfirmDeleteDialog deleteDialog = new ConfirmDeleteDialog(context, id, title,
                0, 0, true);
        deleteDialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onDelete() {
                // If the list has shrunk while the dialog was open, the removal is skipped, but
                // the callback, the bus post and the refresh still run.
                if (datas != null && datas.size() > index) {
                    datas.remove(index);
                }
                listener.onClick(null);
                RxBus.getDefault().post(TextConstants.encodedString97);
                // A full refresh is used because removing one entry shifts the positions of every
                // row after it.
                notifyDataSetChanged();
            }
        });
        deleteDialog.show();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * RecyclerView.Adapter's default view type is 0. Each entry's own type replaces it, and only
     * 1, 2 and 3 map to a holder in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (datas.size() > 0) {
            type = datas.get(position).type;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectHolder) {
            setHolder_CollectHolder((CollectHolder) holder, position);
        } else if (holder instanceof SubscribeHolder) {
            setHolder_SubscribeHolder((SubscribeHolder) holder, position);
        } else if (holder instanceof SpecialHolder) {
            setHolder_SpecialHolder((SpecialHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Every entry's type must be 1, 2 or 3; any other value leaves this null and returns no
        // holder.
        RecyclerView.ViewHolder holder = null;
        View view;
        // 1: favorite, 2: subscription, 3: topic
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.v12tacitly_oakland, parent, false);
                holder = new CollectHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.g13foresee_pages, parent, false);
                holder = new SubscribeHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.a7disobeyed_counter, parent, false);
                holder = new SpecialHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Fills a favorite row. The footer is hidden only when videofrom is 1 and shown for all other
     * values.
     */
    private void setHolder_CollectHolder(CollectHolder holder, int position) {
        LocalVideoBean video = datas.get(position).favoriteBean;
        holder.titleText.setText(video.title);
        if (video.videofrom == 1) {
            holder.footerLayout.setVisibility(View.GONE);
        } else {
            holder.footerLayout.setVisibility(View.VISIBLE);
        }
        ImageLoader2.loadCover(ResourceUtils.getAppContext(), holder.coverImage, video.postUrl,
                R.drawable.y19welcomed_maggot);
        // Two badge styles: without a new_flag the episode text is plain with one color pair; with
        // one, a resolved label is prefixed and the text is bold with another color pair.
        if (TextUtils.isEmpty(video.getNew_flag())) {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));
            holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.aFt));
            holder.statusText.setText(video.getSs_eps());
            holder.statusText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.statusText.setTextColor(context.getResources().getColor(R.color.aDa));
            holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.adq));
            holder.statusText.setText(StringResolver.getInstance().getText(444)
                    + "" + video.getSs_eps());
            holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // Visibility is decided after styling, so an empty ss_eps hides the badge whichever style
        // was applied.
        if (TextUtils.isEmpty(video.getSs_eps())) {
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.statusText.setVisibility(View.VISIBLE);
        }
    }

    private void setHolder_SubscribeHolder(SubscribeHolder holder, int position) {
        CollectionItem item = datas.get(position).subscribeBean;
        holder.titleText.setText(item.title);
        ImageLoader2.loadCover(ResourceUtils.getAppContext(), holder.coverImage, item.postUrl,
                R.drawable.y19welcomed_maggot);
        // Hidden first so a recycled row never keeps a quality label, then shown only for the
        // matching s_quality value or for videofrom 3.
        holder.qualityText.setVisibility(View.GONE);
        if (TextUtils.equals(item.s_quality, StringResolver.resolveBytes(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setText(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
            holder.qualityText.setVisibility(View.VISIBLE);
        } else if (item.videofrom == 3) {
            holder.qualityText.setText(StringResolver.resolveBytes(new byte[]{}, new byte[]{}));
            holder.qualityText.setVisibility(View.VISIBLE);
        }

        // videofrom 2 shows s_ss_eps only when s_update is "3". Other sources show s_quality after
        // one of two labels for s_update "1" or "2". Every remaining case clears the text so
        // recycled rows drop old values.
        if (item.videofrom == 2) {
            if (TextUtils.equals(item.s_update, "3")) {
                holder.updateText.setText(StringResolver.getInstance().getText(1330) + " " + item.s_ss_eps);
            } else {
                holder.updateText.setText("");
            }
        } else {
            if (TextUtils.equals(item.s_update, "1")) {
                holder.updateText.setText(StringResolver.getInstance().getText(1330) + " " + item.s_quality);
            } else if (TextUtils.equals(item.s_update, "2")) {
                holder.updateText.setText(StringResolver.getInstance().getText(1333) + " " + item.s_quality);
            } else {
                holder.updateText.setText("");
            }
        }
    }

    private void setHolder_SpecialHolder(SpecialHolder holder, int position) {
        ArticleItem item = datas.get(position).topicBean;
        holder.titleText.setText(item.title);
        ImageLoader2.loadPoster(context, holder.coverImage, item.postUrl, R.drawable.o23rate_guide);
    }

    /**
     * A null list is ignored and the current rows are kept. No notify call is made here.
     */
    public void setDatas(List<ListItemBean2> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

}
