/*
 * Renders movie cards whose look and tap action depend on each bean's fields and on list-level
 * values supplied together with the data. setDatas stores the rows along with the title, list id,
 * video type, item type and scene name. setHolder_SearHolder reads those values when binding, when
 * reporting clicks through EventReporter, and when launching screens through IntentLauncher or
 * MovieListActivity. A bean with open_type "1" is drawn as a list card showing a count; other
 * beans are drawn as playable titles with a rating and an update status. When itemType is "6",
 * each card also gets a subscription toggle backed by DownloadManager3, and every card's size is
 * computed once per holder from the screen width.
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
import com.priladex.plus.data.bean.FavoriteEntry;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

public class MovieCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Kept as an Activity rather than a plain Context because it is passed to the launch helpers
     * when a card is tapped.
     */
    private Activity context;
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    /**
     * Read once in the constructor and used by each MovieCardViewHolder to size its card.
     */
    private final int screenWidth;
    /**
     * Set only by setDatas and null before that call; bindings and click reports read whatever
     * values were stored last.
     */
    private String tabName,videoType,itemType,tilte,mlistId,scename;

    public MovieCardAdapter(Activity context, String name) {
        this.context = context;
        this.tabName = name;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    // Each item gets its own view type derived from its id
    @Override
    public int getItemViewType(int position) {
        // Items with different ids get different view types, so RecyclerView never recycles a
        // holder between them, even though onCreateViewHolder ignores viewType and inflates the
        // same layout for all. An empty id maps to type 0.
        if(datas.size()>0){
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0: Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    /**
     * Views get an explicit visibility in each branch because holders are recycled and would
     * otherwise keep the state of the card they showed before.
     */
    private void setHolder_SearHolder(final MovieCardViewHolder holder, final int position) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.titleText.setText(bean.getTitle());
        // A non-empty gif URL takes priority and is loaded as an animation; otherwise the cover is
        // loaded as a poster. Both use the same placeholder.
        if (!TextUtils.isEmpty(bean.getGif())) {
            ImageLoader2.loadGif(DisplayUtils.getAppContext(), holder.posterImage, bean.getGif(),R.drawable.k8quick_keywords);
        } else {
            ImageLoader2.loadPoster(DisplayUtils.getAppContext(), holder.posterImage, bean.getCover(),R.drawable.k8quick_keywords);
        }

        if (TextUtils.equals(bean.getQuality(),StringResolver.decrypt(new byte[]{},new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }

        // An open_type of "1" marks a list entry: the rating and season tag are hidden, the status
        // line shows the count followed by a localized label, and a tap opens MovieListActivity
        // for that id with itemType and "7".
        if (TextUtils.equals(bean.getOpen_type(),"1")) {
            holder.rateText.setVisibility(View.GONE);
            holder.seasonTag.setVisibility(View.GONE);
            holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));
            holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
            holder.statusText.setText(bean.getCnts() + " " + StringResolver.getInstance().getString(740));
            holder.statusText.setTypeface(Typeface.DEFAULT);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    // The fifth argument "5" separates this list-card tap from the "1" and "2"
                    // reported for playable cards below.
                    EventReporter.reportListItemClick(tabName,"6",bean.getId(),bean.getTitle(),"5",scename,mlistId,tilte);
                    MovieListActivity.startMyActivity(context, bean.getId() + "", bean.getTitle(),
                            StringResolver.decrypt(new byte[]{},new byte[]{}), itemType,"7",false,tabName);
                }
            });
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLayout.setVisibility(View.VISIBLE);

            // An empty rate hides the whole rating layout, and a one-character rate is padded, so
            // "8" is shown as "8.0". The padding is written back into the bean, so a later rebind
            // sees a length of 3 and does not pad again.
            if (TextUtils.isEmpty(bean.getRate())) {
                holder.rateLayout.setVisibility(View.GONE);
            } else if (bean.getRate().length() == 1) {
                bean.setRate(bean.getRate() + ".0");
            }
            holder.rateText.setText(bean.getRate());
            // In the matching m_type_2 case the status line shows episode info from ss_eps and
            // update picks the season tag. Otherwise the tag is hidden and update picks a label
            // that is placed before the quality.
            if (bean.getM_type_2().contains(StringResolver.decrypt(new byte[]{}, new byte[]{}))) {

                holder.statusText.setText(bean.getSs_eps());
                holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));

                // An update that is empty or "0" hides the tag, and "1" or "2" choose a tag label.
                // "3" also rewrites the status line as a label followed by ss_eps before setting
                // its own tag.
                if (TextUtils.isEmpty(bean.getUpdate()) || TextUtils.equals(bean.getUpdate(),"0")) {
                    holder.seasonTag.setVisibility(View.GONE);
                } else {
                    holder.seasonTag.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(bean.getUpdate(),"1")) {
                        holder.seasonTag.setText(StringResolver.getInstance().getString(1332));
                    } else if (TextUtils.equals(bean.getUpdate(),"2")) {
                        holder.seasonTag.setText(StringResolver.getInstance().getString(1328));
                    } else if (TextUtils.equals(bean.getUpdate(),"3")) {
                        holder.statusText.setText(StringResolver.getInstance().getString(1330)+" "+bean.getSs_eps());
                        holder.seasonTag.setText(StringResolver.getInstance().getString(1329));
                    }
                }
            } else {
                holder.seasonTag.setVisibility(View.GONE);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.akq));

                // For update "1" or "2" the status text becomes a label, a space, then the
                // quality. Any other value clears the text, so a recycled holder shows nothing
                // from its previous card.
                if (TextUtils.equals(bean.getUpdate(),"1")) {
                    holder.statusText.setText(StringResolver.getInstance().getString(1330)+" "+bean.getQuality());
                } else if (TextUtils.equals(bean.getUpdate(),"2")) {
                    holder.statusText.setText(StringResolver.getInstance().getString(1333)+" "+bean.getQuality());
                } else {
                    holder.statusText.setText("");
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    // In the first m_type case, itemType picks the action: "1" or "4" play through
                    // playMovieIfAllowed, "2" opens MovieListActivity with the list title and
                    // video type, "6" opens the player directly, and any other value only reports
                    // the click.
                    if (TextUtils.equals(bean.getM_type(), StringResolver.decrypt(new byte[]{}, new byte[]{}))) {
                        EventReporter.reportListItemClick(tabName,"6",bean.getId(),bean.getTitle(),"1",scename,mlistId,tilte);
                        if (TextUtils.equals(itemType, "1")|| TextUtils.equals(itemType, "4")){
                            IntentLauncher.playMovieIfAllowed(context,bean.getId()+"",bean.getTitle(),1,9,"","",false);
                        }else {
                            if (TextUtils.equals(itemType, "2")) {
                                MovieListActivity.startMyActivity(context, bean.getId() + "", tilte,
                                        videoType, itemType,"1",tabName);
                            } else if (TextUtils.equals(itemType, "6")) {
                                IntentLauncher.openPlayer(context, bean.getId()+"",bean.getTitle());
                            }
                        }
                    } else if (TextUtils.equals(bean.getM_type(), StringResolver.decrypt(new byte[]{}, new byte[]{}))) {
                        // In the second m_type case the click is reported with "2", and the title
                        // opens through playMovieAndCloseQuiet whatever the itemType.
                        EventReporter.reportListItemClick(tabName,"6",bean.getId(),bean.getTitle(),"2",scename,mlistId,tilte);

                        IntentLauncher.playMovieAndCloseQuiet(context,bean.getId()+"","","",9,2,bean.getTitle(),4,"","",false);
                    }
                }
            });
        }

        // The subscription text and icon appear only for itemType "6". Other item types hide both,
        // so a recycled holder does not show them.
        if (TextUtils.equals(itemType, "6")) {
            holder.subscribeText.setVisibility(View.VISIBLE);
            holder.subscribeIcon.setVisibility(View.VISIBLE);
            // Shows the current subscription state before any tap.
            setSubscribeType(bean, holder.subscribeText, holder.subscribeIcon);
            holder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    // Toggles the subscription and then redraws the button in place.
                    saveTrailer(bean, holder.subscribeText, holder.subscribeIcon);
                }
            });
        } else {
            holder.subscribeText.setVisibility(View.GONE);
            holder.subscribeIcon.setVisibility(View.GONE);
        }

    }

    /**
     * The text's selected state and label follow DownloadManager3's current subscription for the
     * movie id. This lets the same method serve both the first bind and the refresh after a
     * toggle.
     */
    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie, TextView subscribeText, ImageView subscribeIcon) {
        boolean isAdd = DownloadManager3.getInstance().isSubscribed(movie.getId());
        subscribeText.setSelected(isAdd);
        if (isAdd) {
            subscribeText.setText(StringResolver.getInstance().getString(471));
            subscribeText.setTextColor(DisplayUtils.getColor(R.color.ahs));
        } else {
            subscribeText.setText(StringResolver.getInstance().getString(292));
            subscribeText.setTextColor(DisplayUtils.getColor(R.color.aeP));
        }
    }

    /**
     * Builds a FavoriteEntry from the bean with videofrom 0 and toggles it in DownloadManager3. It
     * then asks again whether the id is subscribed to choose the event: 12 when the toggle added
     * it, 13 when it removed it. Only an add sets the KEY_TRAILER_SUBSCRIBED preference to true; a
     * removal leaves the preference unchanged.
     */
    private void saveTrailer(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean, TextView subscribeText, ImageView subscribeIcon) {
        try {
            FavoriteEntry entry2 = new FavoriteEntry();

            entry2.videofrom = 0;
            entry2.movieId = bean.getId();
            entry2.postUrl = bean.getCover();
            entry2.title = bean.getTitle();

            DownloadManager3.getInstance().toggleSubscription(entry2);
            // The state is read after the toggle, so isSubscribed reflects the new state.
            if (DownloadManager3.getInstance().isSubscribed(entry2.movieId)) {
                EventReporter.reportEventWithExtras(12, bean.getId() , "",
                        "", "", 3, "", "","","");

                PreferenceUtil.putBoolean(DisplayUtils.getAppContext(), TextConstants.KEY_TRAILER_SUBSCRIBED, true);
            }else {
                EventReporter.reportEventWithExtras(13, bean.getId() , "",
                        "", "", 3, "", "","","");
            }
            // The button is redrawn from the stored state rather than flipped locally.
            setSubscribeType(bean, subscribeText, subscribeIcon);
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieCardViewHolder) {
            setHolder_SearHolder((MovieCardViewHolder) holder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater always comes from the Activity given to the constructor.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.d8inline_operation, parent, false);
        return new MovieCardViewHolder(view);
    }

    private class MovieCardViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView posterImage;
        TextView rateText;
        TextView titleText;
        TextView statusText;
        LinearLayout infoLayout;
        LinearLayout rateLayout;
        TextView subscribeText;
        TextView qualityText;
        ImageView subscribeIcon;
        TextView seasonTag;


        public MovieCardViewHolder(@NonNull View view) {
            super(view);
            seasonTag = view.findViewById(R.id.dLSN);
            cardLayout = view.findViewById(R.id.dotD);
            posterImage = view.findViewById(R.id.dsEy);
            rateText = view.findViewById(R.id.ddas);
            titleText = view.findViewById(R.id.dKyc);
            statusText = view.findViewById(R.id.dQNq);
            infoLayout = view.findViewById(R.id.dhNA);
            rateLayout = view.findViewById(R.id.djQy);
            subscribeText = view.findViewById(R.id.dJkz);
            qualityText = view.findViewById(R.id.dGib);
            // This is the default label; setSubscribeType replaces it whenever itemType is "6" at
            // bind time.
            subscribeText.setText(StringResolver.getInstance().getString(471));
            subscribeIcon = view.findViewById(R.id.dobD);

            // The card height comes from a third of the screen width, less a margin, scaled by
            // 268/182 in integer arithmetic. On a 1080 px screen the width is (1080-180)/3 = 300
            // and the height is 300*268/182 = 441.
            int defaultImageWidth = (screenWidth - 180) / 3;
            int defaultImageHeight = defaultImageWidth * 268 / 182;
            // A screen exactly 720 px wide uses a smaller margin: (720-140)/3 = 193, so the height
            // is 193*268/182 = 284.
            if(screenWidth==720){
                defaultImageWidth = (screenWidth - 140) / 3;
                defaultImageHeight = defaultImageWidth * 268 / 182;
            }
            // Card width is derived from the card height
            ViewGroup.LayoutParams imageLp = cardLayout.getLayoutParams();
            // At 720 px the card is 284*90/115 = 222 px wide. At 1080 px it is 441*87/115 = 333 px
            // wide.
            if(screenWidth==720){
                imageLp.width = defaultImageHeight*90/115;
            }else{
                imageLp.width = defaultImageHeight*87/115;
            }
            imageLp.height = defaultImageHeight;
            cardLayout.setLayoutParams(imageLp);
        }
    }


    /**
     * Stores the list-level values first, then replaces the rows; a null or empty list clears
     * every row. Nothing here notifies the RecyclerView.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> methodlist,String tilte, String mlistId, String videoType,String itemType,String scename){
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        this.datas.clear();
        if (methodlist!=null && methodlist.size()>0) {
            this.datas.addAll(methodlist);
        }
    }
}
