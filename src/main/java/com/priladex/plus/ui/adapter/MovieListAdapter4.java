/*
 * Binds a list of movie and show entries to RecyclerView rows and turns taps on a row into detail
 * screens, comment screens or favourite toggles. setDatas must run first: it stores the row data
 * together with videoType, itemType, the list id and the filter values. The click handlers and the
 * favourite lookup read those stored values later. For each position, setHolder_SearHolder fills a
 * MovieViewHolder from one bean and attaches listeners. Those listeners call mJump to report the
 * click and launch a screen, or goSave to flip the favourite state held by DownloadManager3 and
 * repaint the icon and label in place.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.ui.widget.ExtraInfoView;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.view.TagLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MovieListAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Row source; getItemCount and every bind read it. setDatas replaces its contents rather than
     * the list object, so the reference itself never changes.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    /**
     * videoType is compared against resolved strings to pick the movie or show branch in binding,
     * goSave and mJump. It stays null until setDatas has been called.
     */
    private String videoType;
    private String itemType;
    private String movielistID;
    /**
     * These values are copied in by setDatas and passed unchanged to
     * EventReporter.reportMovieClick; rendering never uses them.
     */
    String source;
    String orderby;
    String genres;
    String release;
    String country;
    String word;
    String listType;
    String tabName;

    /**
     * The activity is used for inflating, resources and starting screens. tabName is only passed
     * on to click reporting and to MovieListActivity.
     */
    public MovieListAdapter4(Activity context, String tabName) {
        this.context = context;
        this.tabName=tabName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily on the first row and then reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The adapter has a single row type, so viewType is ignored and every row uses the same
        // layout.
        View view = inflater.inflate(R.layout.u20betrayed_extension, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a MovieViewHolder, so this check always
        // passes here.
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Every view property is set in both arms of each condition because recycled holders keep
     * whatever the previous item left. Skipping an arm would show stale badges, text or icons.
     */
    private void setHolder_SearHolder(MovieViewHolder movieViewHoulder, int beanGetPos) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean_htitem = datas.get(beanGetPos);
        // Visibility is decided from the raw rate before any padding is applied. An empty or null
        // rate hides the rate text, its divider and the corner badge together.
        if (TextUtils.isEmpty(bean_htitem.getRate())) {
            movieViewHoulder.rateView.setVisibility(View.GONE);
            movieViewHoulder.rateDivider.setVisibility(View.GONE);
            movieViewHoulder.cornerBadge.setVisibility(View.GONE);
        } else {
            movieViewHoulder.rateView.setVisibility(View.VISIBLE);
            movieViewHoulder.rateDivider.setVisibility(View.VISIBLE);
            movieViewHoulder.cornerBadge.setVisibility(View.VISIBLE);
        }
        String rateValue = bean_htitem.getRate();
        // A single-digit rate is shown with one decimal place
        if (rateValue != null && rateValue.length() == 1) {
            // The padded rate is written back into the bean. For example, "7" becomes "7.0" on the
            // first bind; a later rebind sees length 3 and leaves it alone.
            bean_htitem.setRate(bean_htitem.getRate() + ".0");
        }
        movieViewHoulder.rateView.setText(bean_htitem.getRate());
        // Flag "1" and flag "2" each show the flag icon with a different drawable index. Any other
        // value, including null, hides it.
        if (TextUtils.equals(bean_htitem.getFlag(), "1")) {
            movieViewHoulder.flagIcon.setVisibility(View.VISIBLE);
            movieViewHoulder.flagIcon.setMyImageDrawable(15);
        } else if (TextUtils.equals(bean_htitem.getFlag(), "2")) {
            movieViewHoulder.flagIcon.setVisibility(View.VISIBLE);
            movieViewHoulder.flagIcon.setMyImageDrawable(110);
        } else {
            movieViewHoulder.flagIcon.setVisibility(View.GONE);
        }
        if (TextUtils.equals(bean_htitem.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            movieViewHoulder.qualityLabel.setVisibility(View.VISIBLE);
        } else {
            movieViewHoulder.qualityLabel.setVisibility(View.GONE);
        }
        // This id must match the movieId that goSave builds. In the non-movie branch both are the
        // bean id plus the same resolved separator plus 2, so the icon shown on bind agrees with
        // the state after a toggle.
        String favoriteVideoId = TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), videoType) ? bean_htitem.getId() : bean_htitem.getId() + StringResolver.decode(new byte[]{}, new byte[]{}) + "2";
        if (DownloadManager3.getInstance().isFavorite(favoriteVideoId)) {
            movieViewHoulder.favoriteIcon.setMyImageDrawable(560);
            movieViewHoulder.extraTags.setText(StringResolver.getInstance().getString(1417));
        } else {
            movieViewHoulder.favoriteIcon.setMyImageDrawable(559);
            movieViewHoulder.extraTags.setText(StringResolver.getInstance().getString(1400));
        }

        // The tag row is limited to one line, so long tag lists are cut off visually instead of
        // growing the row.
        movieViewHoulder.tagsView.setMaxLines(1);
        if (bean_htitem != null && !TextUtils.isEmpty(bean_htitem.getTags())) {
            movieViewHoulder.tagsView.setVisibility(View.VISIBLE);
            String gtags = bean_htitem.getTags();
            ArrayList<String> tagtList = new ArrayList<>();
            // A tags string without the separator becomes a single label. Otherwise it is split on
            // that separator, and each piece becomes a label in order.
            if (!gtags.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                tagtList.add(bean_htitem.getTags());
            } else {
                String[] gtagsList = gtags.split(StringResolver.decode(new byte[]{}, new byte[]{}));
                for (int i = 0; i < gtagsList.length; i++) {
                    tagtList.add(gtagsList[i]);
                }
            }
            movieViewHoulder.tagsView.setLabels(tagtList);
        } else {
            movieViewHoulder.tagsView.setVisibility(View.GONE);
        }
        // The comment block shows only when the count is non-null and differs from the resolved
        // value. Otherwise it is hidden, which also removes its click target.
        if (bean_htitem.getC_cnts() != null && !TextUtils.equals(bean_htitem.getC_cnts(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
            movieViewHoulder.commentLayout.setVisibility(View.VISIBLE);
            movieViewHoulder.commentCountView.setText(bean_htitem.getC_cnts());
        } else {
            movieViewHoulder.commentLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bean_htitem.getDescription())) {
            movieViewHoulder.descriptionView.setVisibility(View.GONE);
        } else {
            movieViewHoulder.descriptionView.setVisibility(View.VISIBLE);
            movieViewHoulder.descriptionView.setText(bean_htitem.getDescription());
        }
        if (TextUtils.isEmpty(bean_htitem.getCountry())) {
            movieViewHoulder.countryView.setVisibility(View.GONE);
        } else {
            movieViewHoulder.countryView.setVisibility(View.VISIBLE);
            // Labels come from StringResolver by index and are joined to the value with " : ", so
            // the label and value read as one line.
            movieViewHoulder.countryView.setText(StringResolver.getInstance().getString(678) + " : " + bean_htitem.getCountry());
        }
        if (TextUtils.isEmpty(bean_htitem.getStars())) {
            movieViewHoulder.starsView.setVisibility(View.GONE);
        } else {
            movieViewHoulder.starsView.setVisibility(View.VISIBLE);
            movieViewHoulder.starsView.setText(StringResolver.getInstance().getString(611) + " : " + bean_htitem.getStars());
        }
        // Entries whose secondary type contains the resolved marker show episode info. Others show
        // the publish date. Text colour and background are the same in every branch.
        if (bean_htitem.getM_type_2().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            movieViewHoulder.statusView.setBackground(context.getResources().getDrawable(com.priladex.plus.R.drawable.t9admirer_resource));
            // Without a new flag, only the episode text is shown in the default typeface. With a
            // flag, an HTML-wrapped uppercase label is put in front of the episode text, separated
            // by " | ", in bold.
            if (TextUtils.isEmpty(bean_htitem.getNew_flag())) {
                movieViewHoulder.statusView.setTextColor(context.getResources().getColor(com.priladex.plus.R.color.aEn));
                movieViewHoulder.statusView.setText(bean_htitem.getSs_eps());
                Typeface typeface2 = Typeface.DEFAULT;
                movieViewHoulder.statusView.setTypeface(typeface2);
            } else {
                movieViewHoulder.statusView.setTextColor(context.getResources().getColor(com.priladex.plus.R.color.aEn));
                String ssEps = StringResolver.getInstance().getString(444);
                // The resolved prefix and suffix wrap the uppercased label before Html.fromHtml
                // parses the combined string.
                String htmlText = StringResolver.decode(new byte[]{}, new byte[]{}) + ssEps.toUpperCase(Locale.ROOT) + StringResolver.decode(new byte[]{}, new byte[]{});
                movieViewHoulder.statusView.setText(Html.fromHtml(htmlText + " | " + bean_htitem.getSs_eps()));
                Typeface typeface = Typeface.DEFAULT_BOLD;
                movieViewHoulder.statusView.setTypeface(typeface);
            }
        } else {
            movieViewHoulder.statusView.setTextColor(context.getResources().getColor(com.priladex.plus.R.color.aEn));
            movieViewHoulder.statusView.setBackground(context.getResources().getDrawable(com.priladex.plus.R.drawable.t9admirer_resource));
            movieViewHoulder.statusView.setText(bean_htitem.getPub_date());
            Typeface typeface = Typeface.DEFAULT;
            movieViewHoulder.statusView.setTypeface(typeface);
        }
        movieViewHoulder.titleView.setText(bean_htitem.getTitle());
        // An animated GIF URL takes precedence over the static cover. Both loads use the same
        // placeholder drawable and the application context rather than the activity.
        if (!TextUtils.isEmpty(bean_htitem.getGif())) {
            ImageLoader2.loadGif(DisplayUtils.getAppContext(), movieViewHoulder.poster, bean_htitem.getGif(), com.priladex.plus.R.drawable.k8quick_keywords);
        } else {
            ImageLoader2.loadImage(DisplayUtils.getAppContext(), movieViewHoulder.poster, bean_htitem.getCover(), com.priladex.plus.R.drawable.k8quick_keywords);
        }
        // The listeners are replaced on every bind and capture this bind's bean, so a recycled row
        // always acts on its current item.
        movieViewHoulder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard.isFastClick drops taps that arrive in quick succession, so repeated
                // taps do not open several screens.
                if (com.priladex.plus.util.ClickGuard.isFastClick()) {
                    return;
                }
                mJump(bean_htitem,false);
            }
        });

        // Tapping the comment block opens the same destination as the row but with isComment set
        // to true. It then reports event 13.
        movieViewHoulder.commentLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (ClickGuard.isFastClick()) {
                      return;
                  }
                  mJump(bean_htitem,true);
                  com.priladex.plus.util.EventReporter.reportEvent(13,"");

              }
        });


        // The footer toggles the favourite and passes this row's icon and label, so only this row
        // is repainted, with no adapter notification.
        movieViewHoulder.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSave(bean_htitem,movieViewHoulder.favoriteIcon,movieViewHoulder.extraTags);
            }
        });
    }

    // Toggles the favourite state of the item and refreshes its icon and label
    private boolean goSave(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean, IconImageView favoriteIcon, TextView extraTags) {
        // The result starts false and stays false when the bean is null or the toggle reports no
        // change. Otherwise it becomes the favourite state read back after the toggle.
        boolean goSave = false;
        if (bean != null) {
            LocalVideoBean localVideo = new LocalVideoBean();
            // In the movie branch the plain id is stored with videofrom 0, and the quality goes
            // into path. Otherwise videofrom is 2 and the id gets the separator and 2 appended,
            // matching the lookup key used when binding.
            if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), videoType)) {
                localVideo.movieId = bean.getId();
                localVideo.postUrl = bean.getCover();
                localVideo.title = bean.getTitle();
                localVideo.path = bean.getQuality();
                localVideo.videofrom = 0;
            } else {
                localVideo.videofrom = 2;
                localVideo.movieId = bean.getId() + StringResolver.decode(new byte[]{}, new byte[]{}) + localVideo.videofrom;
                localVideo.postUrl = bean.getCover();
                localVideo.title = bean.getTitle();
            }
            // The new state is not inferred from the old one. It is read back with isFavorite on
            // the same movieId, so icon and label reflect what DownloadManager3 actually holds.
            if (DownloadManager3.getInstance().toggleFavorite(context, localVideo, true, false)) {
                boolean nolike = DownloadManager3.getInstance().isFavorite(localVideo.movieId);
                goSave = nolike;
                if (goSave) {
                    // A persistent preference flag is set to true whenever an item becomes a
                    // favourite. Removing a favourite never clears it.
                    PreferenceUtil.putBoolean(DisplayUtils.getAppContext(), TextConstants.encodedString33, true);
                }
                // An add shows drawable 560 and string 1417 and reports event 11. A removal shows
                // 559 and 1400 and reports event 12, the same pairs used when binding.
                if (goSave) {
                    favoriteIcon.setMyImageDrawable(560);
                    extraTags.setText(StringResolver.getInstance().getString(1417));
                    EventReporter.reportEvent(11,"");
                } else {
                    favoriteIcon.setMyImageDrawable(559);
                    extraTags.setText(StringResolver.getInstance().getString(1400));
                    EventReporter.reportEvent(12,"");
                }
            }
        }
        return goSave;
    }

    /**
     * Each navigation is preceded by a click report that carries the list id, the filters, the tab
     * name and a type code of "1" or "2".
     */
    private void mJump(MovieListResponse2.DataBeanX.DataBean.Movies20Bean bean,boolean isComment) {
        if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), videoType)) {
            EventReporter.reportMovieClick(source,movielistID,1,bean.getId(),bean.getTitle(),"1",orderby,genres,release,country,word,listType,tabName);
            // Item types "1", "4", "7" and any unlisted value open the movie detail screen with
            // the same arguments. Type "2" opens another MovieListActivity, and type "6" opens the
            // simple detail screen.
            if  (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4") || TextUtils.equals(itemType, "7")) {
                IntentLauncher.startMovieDetail(context, "" + bean.getId(), bean.getTitle(), 1, 10, "", movielistID, false,isComment);
            } else if (TextUtils.equals(itemType, "2")) {
                MovieListActivity.startMyActivity(context, "" + bean.getId(), bean.getTitle(), videoType, itemType, "",tabName);
            } else if (TextUtils.equals(itemType, "6")) {
                IntentLauncher.startSimpleDetail(context, "" + bean.getId(), bean.getTitle());
            } else {
                IntentLauncher.startMovieDetail(context, "" + bean.getId(), bean.getTitle(), 1, 10, "", movielistID, false,isComment);
            }
        } else if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), videoType)) {
            EventReporter.reportMovieClick(source,movielistID,1,bean.getId(),bean.getTitle(),"2",orderby,genres,release,country,word,listType,tabName);
            // The show branch always opens the show detail screen, whatever itemType holds, and
            // forwards isComment.
            IntentLauncher.startShowDetail(context, "" + bean.getId(), "", "", 10, 2, bean.getTitle(), 3, "", movielistID, false,isComment);
        }
    }


    /**
     * Views are looked up once per holder. Icons and the section title that do not depend on the
     * item are set here, so binding does not repeat them.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView poster;
        IconImageView cornerBadge;
        IconImageView flagIcon;
        TextView titleView;
        TagLayout tagsView;
        LinearLayout footerLayout;
        TextView qualityLabel;
        TextView starsView;
        TextView countryView;
        TextView sectionTitle;
        TextView descriptionView;
        TextView rateView;
        TextView statusView;
        TextView placeholderView;
        IconImageView ratingStar;
        IconImageView hotIcon;
        TextView commentCountView;
        IconImageView favoriteIcon;
        IconImageView moreIcon;

        ExtraInfoView extraTags;
        LinearLayout commentLayout;
        View rateDivider;

        public MovieViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(com.priladex.plus.R.id.dhlm);
            poster = itemView.findViewById(com.priladex.plus.R.id.dlAI);
            cornerBadge = itemView.findViewById(com.priladex.plus.R.id.dcCi);
            flagIcon = itemView.findViewById(com.priladex.plus.R.id.dAPc);
            titleView = itemView.findViewById(com.priladex.plus.R.id.dpCK);
            tagsView = itemView.findViewById(com.priladex.plus.R.id.dDoM);
            footerLayout = itemView.findViewById(com.priladex.plus.R.id.dPAG);
            qualityLabel = itemView.findViewById(com.priladex.plus.R.id.dGib);
            starsView = itemView.findViewById(com.priladex.plus.R.id.dddF);
            countryView = itemView.findViewById(com.priladex.plus.R.id.dAdM);
            sectionTitle = itemView.findViewById(com.priladex.plus.R.id.dIFy);
            descriptionView = itemView.findViewById(com.priladex.plus.R.id.dqoy);
            rateView = itemView.findViewById(com.priladex.plus.R.id.dFbj);
            statusView = itemView.findViewById(com.priladex.plus.R.id.dQNq);
            placeholderView = itemView.findViewById(com.priladex.plus.R.id.dOsS);
            ratingStar = itemView.findViewById(com.priladex.plus.R.id.daLM);
            hotIcon = itemView.findViewById(com.priladex.plus.R.id.dmOg);
            commentCountView = itemView.findViewById(com.priladex.plus.R.id.dQET);
            favoriteIcon = itemView.findViewById(com.priladex.plus.R.id.dIJh);
            moreIcon = itemView.findViewById(com.priladex.plus.R.id.dgUB);
            extraTags = itemView.findViewById(com.priladex.plus.R.id.drGb);
            commentLayout = itemView.findViewById(com.priladex.plus.R.id.dKOQ);
            rateDivider = itemView.findViewById(com.priladex.plus.R.id.dBWE);
            // These drawable indices and the string index are fixed for every row. Binding later
            // changes only the favourite icon and the flag icon.
            cornerBadge.setMyImageDrawable(637);
            moreIcon.setMyImageDrawable(94);
            ratingStar.setMyImageDrawable(577);
            hotIcon.setMyImageDrawable(604);
            sectionTitle.setText(StringResolver.getInstance().getString(1539));
        }
    }

    /**
     * A null list is ignored entirely, keeping the previous rows and all previous filter and type
     * values. A non-null list, even an empty one, replaces both the rows and every stored value.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> beans, String videoType, String itemType, String movielistID ,  String orderby,
                         String genres,
                         String release,
                         String country,
                         String word,String listType,String source) {
        if (beans != null) {
            this.orderby = orderby;
            this.genres = genres;
            this.release = release;
            this.country = country;
            this.word = word;
            this.videoType = videoType;
            this.itemType = itemType;
            this.listType = listType;
            this.movielistID = movielistID;
            this.source = source;

            // The contents are cleared and copied, so later changes to the caller's list do not
            // affect the rows. No notification is sent here, so the caller must notify the adapter
            // for the RecyclerView to redraw.
            datas.clear();
            datas.addAll(beans);
        }
    }

}
