/*
 * Shows movie entries in a RecyclerView in one of two modes that share one row layout: grid rows
 * of up to three columns, or one cover per row. The seven- and two-argument setDatas forms fill
 * mDatas with rows for GridItemHolder, and the five-argument form fills cellDatas for
 * GridCellHolder. The flag cellRows, which each setDatas path sets, decides both getItemCount and
 * which holder class onCreateViewHolder builds. Binding hides or shows views per item and attaches
 * click listeners. Those listeners report an event through EventReporter and then open a list,
 * detail, player or source screen, reading list-level fields stored by setDatas at click time. In
 * both modes, an item with id "-100" is a placeholder that leads to the full list.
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.FavoriteEntry;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row in either mode is inflated from the same layout. The two holder classes differ only in
 * which views they look up and how they size them.
 */
public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows for grid mode. Each inner list holds up to three consecutive items from the list given
     * to setDatas, in order, and one inner list is one adapter position. The two-argument setDatas
     * appends to it, and it is cleared only by the seven-argument form.
     */
    private List<List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>> mDatas = new ArrayList<>();
    /**
     * Activity used to create the inflater, read colors and drawables, and as the launch context
     * for every screen opened from a click.
     */
    private Activity context;

    /**
     * Created on the first onCreateViewHolder call and reused for every later row.
     */
    private LayoutInflater inflater;

    /**
     * Screen width read once in the constructor. Both holder constructors derive their cell widths
     * from it, so sizes follow the width at construction time, not later changes.
     */
    private final int screenWidth;

    /**
     * List-level values stored by the seven-argument setDatas; tilte and mlistId are also set by
     * the five-argument form. Click listeners read these fields when the click happens, not when
     * the row was bound, so a later setDatas changes what already-bound rows report and open.
     */
    private String tilte,mlistId,videoType,secname,itemType;

    /**
     * Passed as the first argument of every EventReporter call here and to each MovieListActivity
     * launch.
     */
    private String tabName;
    /**
     * Only records the activity and tab name and samples the screen width. Nothing is shown until
     * one of the setDatas forms runs.
     */
    public MovieGridAdapter(Activity context,String tabName) {
        this.context = context;
        this.tabName=tabName;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Returns the base class value for every position, so RecyclerView sees a single view type.
     * The holder class is picked by cellRows in onCreateViewHolder instead.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Stores the list-level values used later by click handlers and event reports, resets the grid
     * rows, then groups the list through the two-argument form. No change notification is sent to
     * the RecyclerView here.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list,
                         boolean showMoreButton,
                         String tilte,
                         String mlistId,
                         String videoType,
                         String itemType,
                         String secname) {
        // Clearing here is what keeps rows from an earlier list from remaining ahead of the new
        // ones, because the two-argument form only appends.
        mDatas.clear();
        this.tilte=tilte;this.mlistId=mlistId;this.videoType=videoType;this.secname=secname;this.itemType=itemType;
        setDatas(list, showMoreButton);
    }


    /**
     * Switches to grid mode and appends rows to mDatas. With showMoreButton and more than four
     * items, a placeholder with id "-100" is appended to the caller's own list unless its last
     * item already has that id, so calling again with the same list adds no second placeholder.
     * Example: 7 items become 8 with the placeholder, giving rows [0,1,2], [3,4,5] and [6,
     * placeholder].
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list, boolean showMoreButton) {
        // Reset so that getItemCount and onCreateViewHolder use mDatas again after an earlier
        // five-argument call.
        cellRows = false;
        int start = 0;
        int column = 3;
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tempList = null;
        // A null or empty list adds no rows, but cellRows is still cleared, so the adapter shows
        // what mDatas already holds. After the seven-argument form, that is nothing.
        if (list != null && list.size() > 0) {
            if(showMoreButton) {
                // Four or fewer items get no placeholder. For example, 4 items give rows [0,1,2]
                // and [3].
                if(list.size()> 4) {
                    if (!TextUtils.equals(list.get(list.size() - 1).getId(), "-100")) {
                        MovieListResponse2.DataBeanX.DataBean.Movies20Bean mo = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                        mo.setId("-100");
                        list.add(mo);//添加 查看更多的虚拟数据
                    }
                }
            }
            // group the items into rows of three
            for (int i = start; i < list.size(); i++) {
                // A new row starts at indexes 0, 3, 6 and so on. Because start is 0, tempList is
                // created before the first add and is never null there.
                if (i % column == 0) {
                    tempList = new ArrayList<>();
                    mDatas.add(tempList);
                }

                tempList.add(list.get(i));

            }
        }
    }

    /**
     * In cell mode one position is one item. In grid mode one position is a row of up to three
     * items, e.g. 8 items give 3.
     */
    @Override
    public int getItemCount() {
        if (cellRows) return cellDatas.size();
        return mDatas.size();
    }

    /**
     * Both holder classes inflate the same layout. Which class wraps it depends on the value of
     * cellRows at the moment the holder is created.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;

        view = inflater.inflate(R.layout.e10prompt_bounces, parent, false);
        if (cellRows) return new GridCellHolder(view);

        return new GridItemHolder(view);

    }


    /**
     * Dispatches on the holder's runtime class to the matching overload of setHolder_SearHolder.
     * The position is a row index in grid mode and an item index in cell mode.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof GridItemHolder) {
            setHolder_SearHolder((GridItemHolder) holder,  position);
        } else if (holder instanceof GridCellHolder) {
            setHolder_SearHolder((GridCellHolder) holder, position);
        }


    }

    /**
     * Three side-by-side columns, each with a poster frame, poster, title, rating, status line,
     * update label, quality badge and subscribe controls. The suffix 1, 2 or 3 names the column.
     */
    private class GridItemHolder extends RecyclerView.ViewHolder {


        TextView updateLabel1, updateLabel2, updateLabel3, rateText1, rateText2, rateText3, statusText1, statusText2, statusText3,
                titleText1, titleText2, titleText3, subscribeText1, subscribeText2, subscribeText3,qualityBadge1,qualityBadge2,qualityBadge3;

        LinearLayout column1, column2, column3, rateRow1, rateRow2, rateRow3;
        RelativeLayout cardFrame1, cardFrame2, cardFrame3;
        ImageView poster1, poster2, poster3, subscribeIcon1, subscribeIcon2, subscribeIcon3;

        public GridItemHolder(View itemView) {
            super(itemView);
            updateLabel1 = itemView.findViewById(R.id.dLSN);
            updateLabel2 = itemView.findViewById(R.id.dqas);
            updateLabel3 = itemView.findViewById(R.id.dPZy);

            cardFrame1 = itemView.findViewById(R.id.dotD);
            poster1 = itemView.findViewById(R.id.dsEy);
            rateText1 = itemView.findViewById(R.id.ddas);
            statusText1 = itemView.findViewById(R.id.dQNq);
            titleText1 = itemView.findViewById(R.id.dKyc);
            column1 = itemView.findViewById(R.id.dhNA);
            rateRow1 = itemView.findViewById(R.id.djQy);
            subscribeText1 = itemView.findViewById(R.id.dJkz);

            qualityBadge1 = itemView.findViewById(R.id.dGib);
            qualityBadge2 = itemView.findViewById(R.id.dgHF);
            qualityBadge3 = itemView.findViewById(R.id.dgGI);
            // Starts with string 471. On bind, setSubscribeType replaces it when itemType is "6";
            // otherwise the view is hidden.
            subscribeText1.setText(StringResolver.getInstance().getString(471));
            subscribeIcon1 = itemView.findViewById(R.id.dobD);


            //计算尺寸 大小
            int w = (screenWidth - 180) / 3;

            // Each column is a third of the screen width less 180, and the poster frame keeps a
            // 182:268 ratio. For a 1080 screen, w = (1080 − 180) / 3 = 300, and the height is 300
            // × 268 / 182 = 441 after integer division. Multiplying before dividing keeps the
            // ratio from truncating to 1.
            ViewGroup.LayoutParams layoutParams1 = cardFrame1.getLayoutParams();
            layoutParams1.width = w;
            layoutParams1.height = w * 268 / 182;
            cardFrame1.setLayoutParams(layoutParams1);

            // The column gets the same width w so it lines up with its poster frame, and its
            // height fills the row.
            ViewGroup.LayoutParams columnLayoutParams1 = column1.getLayoutParams();
            columnLayoutParams1.width = (w);
            columnLayoutParams1.height = LinearLayout.LayoutParams.MATCH_PARENT;
            column1.setLayoutParams(columnLayoutParams1);


            // Column 2 repeats column 1's lookups and sizing with its own view ids.
            cardFrame2 = itemView.findViewById(R.id.dKbI);
            poster2 = itemView.findViewById(R.id.dCiu);
            rateText2 = itemView.findViewById(R.id.dDPa);
            statusText2 = itemView.findViewById(R.id.dQle);
            titleText2 = itemView.findViewById(R.id.dRWT);
            column2 = itemView.findViewById(R.id.dbNq);
            rateRow2 = itemView.findViewById(R.id.djzD);
            subscribeText2 = itemView.findViewById(R.id.dGXm);
            subscribeText2.setText(StringResolver.getInstance().getString(471));
            subscribeIcon2 = itemView.findViewById(R.id.dfdz);


            ViewGroup.LayoutParams layoutParams2 = cardFrame2.getLayoutParams();
            layoutParams2.width = w;
            layoutParams2.height = w * 268 / 182;
            cardFrame2.setLayoutParams(layoutParams2);

            ViewGroup.LayoutParams columnLayoutParams2 = column2.getLayoutParams();
            columnLayoutParams2.width = (w);
            columnLayoutParams2.height = LinearLayout.LayoutParams.MATCH_PARENT;
            column2.setLayoutParams(columnLayoutParams2);

            // Column 3 follows the same pattern with its own view ids and the same width w.
            cardFrame3 = itemView.findViewById(R.id.dkZX);
            poster3 = itemView.findViewById(R.id.dCib);
            rateText3 = itemView.findViewById(R.id.dDOY);
            statusText3 = itemView.findViewById(R.id.dQkN);
            titleText3 = itemView.findViewById(R.id.dRwG);;
            column3 = itemView.findViewById(R.id.dboa);
            rateRow3 = itemView.findViewById(R.id.dKlG);
            subscribeText3 = itemView.findViewById(R.id.dGXy);
            subscribeText3.setText(StringResolver.getInstance().getString(471));
            subscribeIcon3 = itemView.findViewById(R.id.dfEe);

            ViewGroup.LayoutParams layoutParams3 = cardFrame3.getLayoutParams();
            layoutParams3.width = w;
            layoutParams3.height = w * 268 / 182;
            cardFrame3.setLayoutParams(layoutParams3);

            ViewGroup.LayoutParams columnLayoutParams3 = column3.getLayoutParams();
            columnLayoutParams3.width = (w);
            columnLayoutParams3.height = LinearLayout.LayoutParams.MATCH_PARENT;
            column3.setLayoutParams(columnLayoutParams3);

        }
    }



    /**
     * Binds one row of up to three items. All three columns are hidden first because holders are
     * recycled. For example, the last row of 8 items has two entries, so column 3 stays hidden
     * instead of showing the previous row's third movie. The row index goes to dealWithView1 as
     * laId for event reporting.
     */
    private void setHolder_SearHolder(GridItemHolder holder, int parentPosition) {
        List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> snItem = mDatas.get(parentPosition);

        holder.column1.setVisibility(View.GONE);
        holder.column2.setVisibility(View.GONE);
        holder.column3.setVisibility(View.GONE);
        for (int i = 0; i < snItem.size(); i++) {

            if (i == 0) {
                holder.column1.setVisibility(View.VISIBLE);
                dealWithView1(holder,snItem.get(0),parentPosition);
            } else if (i == 1) {
                holder.column2.setVisibility(View.VISIBLE);

                dealWithView2(holder, snItem.get(i));

            } else if (i == 2) {
                holder.column3.setVisibility(View.VISIBLE);
                dealWithView3(holder, snItem.get(2));
            }
        }

    }

    /**
     * Binds column 1 and sets its click behavior from the placeholder id, open_type and m_type.
     * Unlike columns 2 and 3, its listeners are attached to the row's itemView rather than the
     * poster. For one secname match, the event code also depends on whether this is the first row
     * (laId 0).
     */
    private void dealWithView1(GridItemHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean snItem,int laId) {

        // Placeholder cell: text, badge, rating and status are hidden, and a fixed icon is shown
        // with CENTER_INSIDE. A tap opens MovieListActivity for the whole list with the stored
        // mlistId, tilte, videoType and itemType.
        if (TextUtils.equals(snItem.getId(), "-100")) {//查看更多

            holder.titleText1.setText("");
            holder.qualityBadge1.setVisibility(View.GONE);

            holder.updateLabel1.setVisibility(View.GONE);
            holder.rateText1.setVisibility(View.GONE);
            holder.rateRow1.setVisibility(View.GONE);
            holder.statusText1.setVisibility(View.GONE);

            holder.poster1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.poster1.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickGuard.isFastClick reports true, which drops this
                    // click.
                    if (ClickGuard.isFastClick()) return;
                    MovieListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType,"1",tabName);
                }
            });


        } else {//正常显示
            // Regular item. statusText is made visible again because a recycled holder may have
            // hidden it for a placeholder, and CENTER_CROP replaces the placeholder's
            // CENTER_INSIDE.
            holder.statusText1.setVisibility(View.VISIBLE);
            holder.titleText1.setText(snItem.getTitle());
            holder.poster1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadImage(ResourceUtils.getAppContext(), holder.poster1, snItem.getCover(), R.drawable.k8quick_keywords);

            // The badge shows only when quality equals the string StringResolver.decode returns
            // for these arguments.
            if (TextUtils.equals(snItem.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityBadge1.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge1.setVisibility(View.GONE);
            }

            // For open_type "1", the rating and update label are hidden, and the status line shows
            // the getCnts value followed by string 740. A tap reports code "5" and opens
            // MovieListActivity for this entry's id with launch code "7".
            if (TextUtils.equals(snItem.getOpen_type(), "1")) {

                holder.updateLabel1.setVisibility(View.GONE);
                holder.rateText1.setVisibility(View.GONE);
                holder.statusText1.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.statusText1.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
                holder.statusText1.setText(snItem.getCnts() + " " + StringResolver.getInstance().getString(740));
                holder.statusText1.setTypeface(Typeface.DEFAULT);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"5",secname,mlistId,tilte);

                        MovieListActivity.startMyActivity(context, (snItem.getId() + ""), snItem.getTitle(), 
                                StringResolver.decode(new byte[]{}, new byte[]{})
                                , itemType, "7",false,tabName);
                    }
                });

            } else {
                // Other open types show a rating and an episode or quality status. Both rating
                // views are made visible first so a recycled holder does not keep them hidden.
                holder.rateText1.setVisibility(View.VISIBLE);
                holder.rateRow1.setVisibility(View.VISIBLE);

                // An empty rate hides the rating row. A one-character rate gets ".0" appended on
                // the bean itself, e.g. "8" becomes "8.0", so later binds of the same item find
                // length 3 and leave it unchanged.
                if (TextUtils.isEmpty(snItem.getRate())) {
                    holder.rateRow1.setVisibility(View.GONE);
                } else {
                    if (snItem.getRate().length() == 1) {
                        snItem.setRate(snItem.getRate() + ".0");
                    }
                }

                holder.rateText1.setText(snItem.getRate());

                // When m_type_2 contains the decoded value, the status line shows ss_eps and the
                // update label follows the update code. Empty or "0" hides the label, "1" sets
                // string 1332, and "2" sets string 1328. "3" sets string 1329 and prefixes the
                // status with string 1330. getM_type_2 has to be non-null, since contains is
                // called on it.
                if (snItem.getM_type_2().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                    holder.statusText1.setTextColor(context.getResources().getColor(R.color.aEn));
                    holder.statusText1.setText(snItem.getSs_eps());


                    if (TextUtils.isEmpty(snItem.getUpdate()) || TextUtils.equals(snItem.getUpdate(), "0")) {
                        holder.updateLabel1.setVisibility(View.GONE);
                    } else {
                        holder.updateLabel1.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(snItem.getUpdate(), "1")) {

                            holder.updateLabel1.setText(StringResolver.getInstance().getString(1332));

                        } else if (TextUtils.equals(snItem.getUpdate(), "2")) {

                            holder.updateLabel1.setText(StringResolver.getInstance().getString(1328));

                        } else if (TextUtils.equals(snItem.getUpdate(), "3")) {

                            holder.statusText1.setText(StringResolver.getInstance().getString(1330) + " " + snItem.getSs_eps());
                            holder.updateLabel1.setText(StringResolver.getInstance().getString(1329));

                        }
                    }


                } else {
                    // Otherwise there is no update label, and the status line uses color akq. It
                    // shows string 1330 or 1333 before the quality for update "1" or "2", and is
                    // blank for any other code.
                    holder.updateLabel1.setVisibility(View.GONE);
                    holder.statusText1.setTextColor(context.getResources().getColor(R.color.akq));


                    if (TextUtils.equals(snItem.getUpdate(), "1")) {

                        holder.statusText1.setText(StringResolver.getInstance().getString(1330) + " " + snItem.getQuality());

                    } else if (TextUtils.equals(snItem.getUpdate(), "2")) {

                        holder.statusText1.setText(StringResolver.getInstance().getString(1333) + " " + snItem.getQuality());

                    } else {
                        holder.statusText1.setText("");

                    }

                }
                // m_type is compared with two decoded values. The first leads to a destination
                // chosen by itemType, the second always ends in launchTypedDetail, and any other
                // m_type does nothing after the fast-click check. Before opening, one event is
                // reported with a code picked by comparing secname to decoded values in order,
                // where the first match wins.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) return;
                        if (TextUtils.equals(snItem.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            // type becomes the fifth argument of launchDetail. It stays 9 unless
                            // secname matches the fourth compared value, which gives 31.
                            int type = 9;
                            if (TextUtils.equals(secname, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                // For the first secname match, the first grid row (laId 0) reports
                                // code "25" and any later row reports "26".
                                if(laId==0) {
                                    EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"25",secname,mlistId,tilte);
                                }else{
                                    EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"26",secname,mlistId,tilte);
                                }
                                type=9;
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                // Code "27" when update is "1", otherwise "28".
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),TextUtils.equals(snItem.getUpdate(), "1")?"27":"28",secname,mlistId,tilte);
                                type=9;
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(),  snItem.getTitle(),"30",secname,mlistId,tilte);
                                type=9;
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(),  snItem.getTitle(),"36",secname,mlistId,tilte);
                                type=31;
                            } else {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"1",secname,mlistId,tilte);
                                type=9;
                            }


                            // itemType picks where the click leads. "1" or "4" call launchDetail
                            // with the computed type, "2" opens MovieListActivity for this id
                            // under the list title, and "6" calls launchSubscribeDetail. Any other
                            // value opens nothing after the event is reported.
                            if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) {
                                IntentLauncher.launchDetail(context, snItem.getId() + "", snItem.getTitle(), 1, type, "", "",false);
                            } else if (TextUtils.equals(itemType, "2")) {
                                MovieListActivity.startMyActivity(context, (snItem.getId() + ""), tilte, videoType, itemType, "1",tabName);
                            } else if (TextUtils.equals(itemType, "6")) {
                                IntentLauncher.launchSubscribeDetail(context, snItem.getId() + "", snItem.getTitle());
                            }


                        } else if (TextUtils.equals(snItem.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            // Second m_type: the same secname cascade, with "29" in place of the
                            // update-dependent code and "2" as the fallback. The fallback keeps
                            // type at its initial 9, and type goes in as launchTypedDetail's fifth
                            // argument.
                            int type = 9;
                            if (TextUtils.equals(secname, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                if(laId==0) {
                                    EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"25",secname,mlistId,tilte);
                                }else{
                                    EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"26",secname,mlistId,tilte);
                                }
                                type=9;
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"29",secname,mlistId,tilte);
                                type=9;
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(),  snItem.getTitle(),"30",secname,mlistId,tilte);
                                type=9;
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(),  snItem.getTitle(),"36",secname,mlistId,tilte);
                                type=31;
                            } else {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"2",secname,mlistId,tilte);
                            }

                            IntentLauncher.launchTypedDetail(context, (snItem.getId() + ""), "", "", type, 2, snItem.getTitle(), 4, "", "",false);

                        }
                    }
                });

            }
        }

        // Subscribe controls appear only when itemType is "6". They are filled from the current
        // subscription state, and a tap on the text toggles it through saveTrailer. For other
        // itemType values both are hidden, which also clears them on a recycled holder.
        if (TextUtils.equals(itemType, "6")) {
            holder.subscribeText1.setVisibility(View.VISIBLE);
            holder.subscribeIcon1.setVisibility(View.VISIBLE);
            setSubscribeType(snItem, holder.subscribeText1, holder.subscribeIcon1);
            holder.subscribeText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(snItem, holder.subscribeText1, holder.subscribeIcon1);
                }
            });
        } else {
            holder.subscribeText1.setVisibility(View.GONE);
            holder.subscribeIcon1.setVisibility(View.GONE);
        }

    }


    /**
     * Binds column 2 like column 1, with three differences: listeners sit on poster2 rather than
     * the row, the type passed on is always 9, and the secname cascade has fewer branches and no
     * row-dependent code.
     */
    private void dealWithView2(GridItemHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean snItem) {
        // Placeholder: the same views are hidden and the same icon is shown as in column 1, and a
        // tap on the poster opens the full list.
        if (TextUtils.equals(snItem.getId(), "-100")) {//查看更多

            holder.titleText2.setText("");
            holder.updateLabel2.setVisibility(View.GONE);
            holder.qualityBadge2.setVisibility(View.GONE);
            holder.rateText2.setVisibility(View.GONE);
            holder.rateRow2.setVisibility(View.GONE);
            holder.statusText2.setVisibility(View.GONE);


            holder.poster2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.poster2.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));

            holder.poster2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    MovieListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType,"1",tabName);
                }
            });
        } else {//正常显示
            holder.statusText2.setVisibility(View.VISIBLE);
            holder.titleText2.setText(snItem.getTitle());
            holder.poster2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadImage(ResourceUtils.getAppContext(), holder.poster2, snItem.getCover(), R.drawable.k8quick_keywords);

            if (TextUtils.equals(snItem.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityBadge2.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge2.setVisibility(View.GONE);
            }

            if (TextUtils.equals(snItem.getOpen_type(), "1")) {

                holder.updateLabel2.setVisibility(View.GONE);
                holder.rateText2.setVisibility(View.GONE);
                holder.statusText2.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.statusText2.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
                holder.statusText2.setText(snItem.getCnts() + " " + StringResolver.getInstance().getString(740));
                holder.statusText2.setTypeface(Typeface.DEFAULT);

                holder.poster2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"5",secname,mlistId,tilte);

                        MovieListActivity.startMyActivity(context, (snItem.getId() + ""), snItem.getTitle(), 
                                StringResolver.decode(new byte[]{}, new byte[]{})
                                , itemType, "7",false,tabName);
                    }
                });

            } else {
                holder.rateText2.setVisibility(View.VISIBLE);
                holder.rateRow2.setVisibility(View.VISIBLE);

                // Same rate rule as column 1: "7" becomes "7.0" on the bean.
                if (TextUtils.isEmpty(snItem.getRate())) {
                    holder.rateRow2.setVisibility(View.GONE);
                } else {
                    if (snItem.getRate().length() == 1) {
                        snItem.setRate(snItem.getRate() + ".0");
                    }
                }

                holder.rateText2.setText(snItem.getRate());

                // Same status and update-label rules as column 1, including the non-null
                // requirement on getM_type_2.
                if (snItem.getM_type_2().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                    holder.statusText2.setTextColor(context.getResources().getColor(R.color.aEn));
                    holder.statusText2.setText(snItem.getSs_eps());

                    if (TextUtils.isEmpty(snItem.getUpdate()) || TextUtils.equals(snItem.getUpdate(), "0")) {
                        holder.updateLabel2.setVisibility(View.GONE);
                    } else {
                        holder.updateLabel2.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(snItem.getUpdate(), "1")) {

                            holder.updateLabel2.setText(StringResolver.getInstance().getString(1332));

                        } else if (TextUtils.equals(snItem.getUpdate(), "2")) {

                            holder.updateLabel2.setText(StringResolver.getInstance().getString(1328));

                        } else if (TextUtils.equals(snItem.getUpdate(), "3")) {

                            holder.statusText2.setText(StringResolver.getInstance().getString(1330) + " " + snItem.getSs_eps());
                            holder.updateLabel2.setText(StringResolver.getInstance().getString(1329));

                        }

                    }


                } else {
                    holder.updateLabel2.setVisibility(View.GONE);
                    holder.statusText2.setTextColor(context.getResources().getColor(R.color.akq));
                    if (TextUtils.equals(snItem.getUpdate(), "1")) {

                        holder.statusText2.setText(StringResolver.getInstance().getString(1330) + " " + snItem.getQuality());

                    } else if (TextUtils.equals(snItem.getUpdate(), "2")) {

                        holder.statusText2.setText(StringResolver.getInstance().getString(1333) + " " + snItem.getQuality());

                    } else {
                        holder.statusText2.setText("");

                    }

                }
                // Column 2 click. For the first m_type, it reports "26", the update-dependent "27"
                // or "28", or "1", then opens by itemType with type 9. For the second m_type, it
                // reports "26", "29" or "2" and calls launchTypedDetail with 9.
                holder.poster2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) return;
                        if (TextUtils.equals(snItem.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            if (TextUtils.equals(secname, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"26",secname,mlistId,tilte);
                            }else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),TextUtils.equals(snItem.getUpdate(), "1")?"27":"28",secname,mlistId,tilte);
                            }else {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"1",secname,mlistId,tilte);
                            }

                            if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) {
                           IntentLauncher.launchDetail(context, snItem.getId() + "", snItem.getTitle(), 1, 9, "", "",false);
                            } else if (TextUtils.equals(itemType, "2")) {
                                MovieListActivity.startMyActivity(context, (snItem.getId() + ""), tilte, videoType, itemType, "1",tabName);
                            } else if (TextUtils.equals(itemType, "6")) {
                                IntentLauncher.launchSubscribeDetail(context, snItem.getId() + "", snItem.getTitle());
                            }


                        } else if (TextUtils.equals(snItem.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            if (TextUtils.equals(secname, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"26",secname,mlistId,tilte);
                            }else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"29",secname,mlistId,tilte);
                            }else {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"2",secname,mlistId,tilte);
                            }

                            IntentLauncher.launchTypedDetail(context, (snItem.getId() + ""), "", "", 9, 2, snItem.getTitle(), 4, "", "",false);

                        }
                    }
                });

            }
        }

        if (TextUtils.equals(itemType, "6")) {
            holder.subscribeText2.setVisibility(View.VISIBLE);
            holder.subscribeIcon2.setVisibility(View.VISIBLE);
            setSubscribeType(snItem, holder.subscribeText2, holder.subscribeIcon2);
            holder.subscribeText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(snItem, holder.subscribeText2, holder.subscribeIcon2);
                }
            });
        } else {
            holder.subscribeText2.setVisibility(View.GONE);
            holder.subscribeIcon2.setVisibility(View.GONE);
        }
    }

    /**
     * Binds column 3 with the same logic as column 2, on the column-3 views. A rule change in one
     * column's method has to be repeated in the other two to keep a row consistent.
     */
    private void dealWithView3(GridItemHolder holder, MovieListResponse2.DataBeanX.DataBean.Movies20Bean snItem) {
        if (TextUtils.equals(snItem.getId(), "-100")) {//查看更多
            holder.titleText3.setText("");
            holder.qualityBadge3.setVisibility(View.GONE);

            holder.updateLabel3.setVisibility(View.GONE);
            holder.rateText3.setVisibility(View.GONE);
            holder.rateRow3.setVisibility(View.GONE);
            holder.statusText3.setVisibility(View.GONE);



            holder.poster3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.poster3.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));

            holder.poster3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;
                    MovieListActivity.startMyActivity(context, mlistId, tilte, videoType, itemType,"1",tabName);
                }
            });
        } else {//正常显示
            holder.statusText3.setVisibility(View.VISIBLE);
            holder.titleText3.setText(snItem.getTitle());
            holder.poster3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadImage(ResourceUtils.getAppContext(), holder.poster3, snItem.getCover(), R.drawable.k8quick_keywords);

            if (TextUtils.equals(snItem.getQuality(), StringResolver.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityBadge3.setVisibility(View.VISIBLE);
            } else {
                holder.qualityBadge3.setVisibility(View.GONE);
            }

            if (TextUtils.equals(snItem.getOpen_type(), "1")) {

                holder.updateLabel3.setVisibility(View.GONE);
                holder.rateText3.setVisibility(View.GONE);
                holder.statusText3.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.statusText3.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
                holder.statusText3.setText(snItem.getCnts() + " " + StringResolver.getInstance().getString(740));
                holder.statusText3.setTypeface(Typeface.DEFAULT);

                holder.poster3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"5",secname,mlistId,tilte);

                        MovieListActivity.startMyActivity(context, (snItem.getId() + ""), snItem.getTitle(), 
                                StringResolver.decode(new byte[]{}, new byte[]{})
                                , itemType, "7",false,tabName);
                    }
                });

            } else {
                holder.rateText3.setVisibility(View.VISIBLE);
                holder.rateRow3.setVisibility(View.VISIBLE);

                // Empty rate hides the row; a single character such as "6" becomes "6.0" on the
                // bean.
                if (TextUtils.isEmpty(snItem.getRate())) {
                    holder.rateRow3.setVisibility(View.GONE);
                } else {
                    if (snItem.getRate().length() == 1) {
                        snItem.setRate(snItem.getRate() + ".0");
                    }
                }

                holder.rateText3.setText(snItem.getRate());

                if (snItem.getM_type_2().contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {

                    holder.statusText3.setTextColor(context.getResources().getColor(R.color.aEn));
                    holder.statusText3.setText(snItem.getSs_eps());


                    if (TextUtils.isEmpty(snItem.getUpdate()) || TextUtils.equals(snItem.getUpdate(), "0")) {
                        holder.updateLabel3.setVisibility(View.GONE);
                    } else {
                        holder.updateLabel3.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(snItem.getUpdate(), "1")) {

                            holder.updateLabel3.setText(StringResolver.getInstance().getString(1332));

                        } else if (TextUtils.equals(snItem.getUpdate(), "2")) {

                            holder.updateLabel3.setText(StringResolver.getInstance().getString(1328));

                        } else if (TextUtils.equals(snItem.getUpdate(), "3")) {

                            holder.statusText3.setText(StringResolver.getInstance().getString(1330) + " " + snItem.getSs_eps());
                            holder.updateLabel3.setText(StringResolver.getInstance().getString(1329));

                        }

                    }


                } else {
                    holder.updateLabel3.setVisibility(View.GONE);
                    holder.statusText3.setTextColor(context.getResources().getColor(R.color.akq));
                    if (TextUtils.equals(snItem.getUpdate(), "1")) {

                        holder.statusText3.setText(StringResolver.getInstance().getString(1330) + " " + snItem.getQuality());

                    } else if (TextUtils.equals(snItem.getUpdate(), "2")) {

                        holder.statusText3.setText(StringResolver.getInstance().getString(1333) + " " + snItem.getQuality());

                    } else {
                        holder.statusText3.setText("");

                    }

                }
                // Same click rules as poster2 in column 2, with identical event codes and type 9.
                holder.poster3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ClickGuard.isFastClick()) return;
                        if (TextUtils.equals(snItem.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            if (TextUtils.equals(secname, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"26",secname,mlistId,tilte);
                            }else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),TextUtils.equals(snItem.getUpdate(), "1")?"27":"28",secname,mlistId,tilte);
                            }else {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"1",secname,mlistId,tilte);
                            }

                            if (TextUtils.equals(itemType, "1") || TextUtils.equals(itemType, "4")) {
                             IntentLauncher.launchDetail(context, snItem.getId() + "", snItem.getTitle(), 1, 9, "", "",false);
                            } else if (TextUtils.equals(itemType, "2")) {
                                MovieListActivity.startMyActivity(context, (snItem.getId() + ""), tilte, videoType, itemType, "1",tabName);
                            } else if (TextUtils.equals(itemType, "6")) {
                                IntentLauncher.launchSubscribeDetail(context, snItem.getId() + "", snItem.getTitle());
                            }


                        } else if (TextUtils.equals(snItem.getM_type(), StringResolver.decode(new byte[]{}, new byte[]{}))) {

                            if (TextUtils.equals(secname, StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"26",secname,mlistId,tilte);
                            } else if (TextUtils.equals(secname,StringResolver.decode(new byte[]{}, new byte[]{}))) {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"29",secname,mlistId,tilte);
                            }else {
                                EventReporter.reportItemClick(tabName,"6",snItem.getId(), snItem.getTitle(),"2",secname,mlistId,tilte);
                            }

                            IntentLauncher.launchTypedDetail(context, (snItem.getId() + ""), "", "", 9, 2, snItem.getTitle(), 4, "", "",false);

                        }
                    }
                });

            }
        }

        // Same subscribe handling as the other columns, bound to the column-3 text and icon.
        if (TextUtils.equals(itemType, "6")) {
            holder.subscribeText3.setVisibility(View.VISIBLE);
            holder.subscribeIcon3.setVisibility(View.VISIBLE);
            setSubscribeType(snItem, holder.subscribeText3, holder.subscribeIcon3);
            holder.subscribeText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(snItem, holder.subscribeText3, holder.subscribeIcon3);
                }
            });
        } else {
            holder.subscribeText3.setVisibility(View.GONE);
            holder.subscribeIcon3.setVisibility(View.GONE);
        }

    }


    /**
     * Toggles the subscription for the tapped item, then reads the state back, so the reported
     * event matches the outcome. Subscribed reports action 12 and stores true under
     * TextConstants.encodedString33; unsubscribed reports 13. The label is refreshed last. Any
     * exception is caught and ignored, and if it happens before the refresh the label stays as it
     * was.
     */
    private void saveTrailer(MovieListResponse2.DataBeanX.DataBean.Movies20Bean snItem, TextView subscribeText, ImageView subscribeIcon) {
        try {
            // The entry carries only the id, the cover as postUrl, the title and videofrom 0.
            FavoriteEntry favoriteEntry = new FavoriteEntry();
            favoriteEntry.videofrom = 0;
            favoriteEntry.movieId = snItem.getId();
            favoriteEntry.postUrl = snItem.getCover();
            favoriteEntry.title = snItem.getTitle();

            DownloadManager3.getInstance().toggleSubscribe(favoriteEntry);

            if (DownloadManager3.getInstance().isSubscribed(favoriteEntry.movieId)) {
                EventReporter.reportAction(12, snItem.getId(), "", "", "", 3, "", "", "", "");
                PreferenceUtil.putBoolean(ResourceUtils.getAppContext(), TextConstants.encodedString33, true);
            } else {
                EventReporter.reportAction(13, snItem.getId(), "", "", "", 3, "", "", "", "");
            }

            setSubscribeType(snItem, subscribeText, subscribeIcon);

        } catch (Exception e) {
        }

    }

    /**
     * Reflects the stored subscription state for the item's id. The text's selected state follows
     * that state. It shows string 471 in color ahs when subscribed, or string 292 in color aeP
     * when not. It runs on each bind and after each toggle, so it does not depend on what the view
     * showed before.
     */
    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean snItem, TextView subscribeText, ImageView subscribeIcon) {
        boolean success = DownloadManager3.getInstance().isSubscribed(snItem.getId());
        subscribeText.setSelected(success);
        if (success) {
            subscribeText.setText(StringResolver.getInstance().getString(471));
            subscribeText.setTextColor(ResourceUtils.getColor(R.color.ahs));
        } else {
            subscribeText.setText(StringResolver.getInstance().getString(292));
            subscribeText.setTextColor(ResourceUtils.getColor(R.color.aeP));
        }
    }

    // ---- One cover per cell (setDatas with title, list id, section name and cover) ----

    private String scename;
    /**
     * Cover passed with the five-argument setDatas and forwarded to openSourcePage when the
     * placeholder cell is tapped.
     */
    private String cover;
    /**
     * Items for cell mode, one per adapter position, ending with a "-100" placeholder when more
     * than three items were given.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> cellDatas = new ArrayList<>();
    // True after the five-argument setDatas: rows are then single covers from cellDatas.
    private boolean cellRows;

    /**
     * Binds one item in cell mode. ratingBox is set GONE and then VISIBLE, so it ends visible
     * before the item-level binding runs.
     */
    private void setHolder_SearHolder(final GridCellHolder holder, final int position) {

        MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = cellDatas.get(position);

        holder.ratingBox.setVisibility(View.GONE);
        holder.ratingBox.setVisibility(View.VISIBLE);
        dealWithView1(holder, data);

    }

    /**
     * Cell-mode binding. It keeps the grid's "-100" placeholder convention, but the placeholder
     * opens the source page, reports go through reportOctetEvent with scename, the status line can
     * mark new content, and clicks choose a player by m_type_2 rather than m_type.
     */
    private void dealWithView1(GridCellHolder holder, final MovieListResponse2.DataBeanX.DataBean.Movies20Bean item) {
        // Placeholder item at the end of the list opens the full list
        if (TextUtils.equals(item.getId(), "-100")) {
            
            // Text views are hidden and the icon sits on the aFE background color. A tap reports
            // code "3" with an empty id and title and tilte in the section position, then opens
            // the source page with mlistId, tilte and cover.
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.tagBox.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);

            
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.aFE));
            holder.coverImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.y0pompous_magnify));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;

                    EventReporter.reportOctetEvent(tabName,
                            "7", "", "", "3",
                            tilte, mlistId, tilte);


                    IntentLauncher.openSourcePage(context, mlistId, tilte,cover);
                }
            });
        } else {
            
            // Title and cover are set on each bind, and CENTER_CROP replaces the placeholder's
            // CENTER_INSIDE on a recycled holder.
            holder.titleText.setText(item.getTitle());
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.load(ResourceUtils.getAppContext(),holder.coverImage, item.getCover(),

                    R.drawable.k8quick_keywords);

            // The quality label shows only when quality equals the string StringResolver.resolve
            // returns for these arguments.
            if (TextUtils.equals(item.getQuality(), StringResolver.resolve(new byte[] { }, new byte[] { }))) {
                holder.qualityText.setVisibility(View.VISIBLE);
            } else {
                holder.qualityText.setVisibility(View.GONE);
            }
            // Rating views are shown first, then tagBox hides for an empty rate. A one-character
            // rate such as "9" is rewritten to "9.0" on the item.
            holder.rateText.setVisibility(View.VISIBLE);
            holder.tagBox.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getRate())) {
                holder.tagBox.setVisibility(View.GONE);

            } else {
                if (item.getRate().length() == 1) {
                    item.setRate(item.getRate() + ".0");
                }
            }
            holder.rateText.setText(item.getRate());
            
            // When m_type_2 contains the resolved value, an empty new_flag shows plain ss_eps in
            // color aEn. A non-empty new_flag prefixes string 444, switches to color adq and uses
            // bold. Any other m_type_2 gives an empty status on the t9admirer_resource background.
            // getM_type_2 has to be non-null here as well.
            if (item.getM_type_2().contains(StringResolver.resolve(new byte[] { }, new byte[] { }))) {
                if (TextUtils.isEmpty(item.getNew_flag())) {
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));
                    holder.statusText.setText(item.getSs_eps());
                    holder.statusText.setTypeface(Typeface.DEFAULT);
                } else {
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.adq));
                    holder.statusText.setText(StringResolver.getInstance().getString(444) + "" + item.getSs_eps());
                    holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {

                holder.statusText.setTextColor(context.getResources().getColor(R.color.aEn));
                holder.statusText.setBackground(context.getResources().getDrawable(R.drawable.t9admirer_resource));
                holder.statusText.setText("");
                holder.statusText.setTypeface(Typeface.DEFAULT);
            }
            
            // If m_type_2 equals either of the first two resolved values, the tap reports code "1"
            // and calls playMovieIfAllowed. If it equals the third, it reports code "2" and calls
            // playMovieAndCloseQuiet. Anything else does nothing after the fast-click check. Both
            // launches pass 14 in the fifth argument, where the grid passes 9 or 31.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) return;

                    if (TextUtils.equals(item.getM_type_2(), StringResolver.resolve(new byte[] { }, new byte[] { }))
                            || TextUtils.equals(item.getM_type_2(), StringResolver.resolve(new byte[] { }, new byte[] { }))
                    ) {
                        EventReporter.reportOctetEvent(tabName,
                                "6", item.getId(), item.getTitle(), "1",
                                scename, mlistId, tilte);


                        IntentLauncher.playMovieIfAllowed(context, item.getId() + "", item.getTitle(),
                                1, 14, "", "", false);
                    } else if (TextUtils.equals(item.getM_type_2(), StringResolver.resolve(new byte[] { }, new byte[] { }))) {

                        EventReporter.reportOctetEvent(tabName,
                                "6", item.getId(), item.getTitle(), "2",
                                scename, mlistId, tilte);


                        IntentLauncher.playMovieAndCloseQuiet(context, item.getId() + "", "", "", 14,
                                2,
                                item.getTitle(),
                                4, "", "", false);
                    }

                }

            });
        }
    }

    /**
     * Switches to cell mode and stores the title, list id, section name and cover read by the
     * click handlers. A non-empty list replaces cellDatas; a null or empty list keeps the previous
     * cellDatas but still switches mode. Example: 5 items get the placeholder and give 6
     * positions, while 3 items give 3. The placeholder is added to the caller's list object
     * itself.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> list,String tilte,String mlistId,String scename,String cover) {
        this.tilte=tilte;
        this.mlistId=mlistId;
        this.scename=scename;
        this.cover=cover;
        cellRows = true;
        if (list != null && list.size() > 0) {
            cellDatas.clear();
            // More than three items get a trailing "show all" placeholder
            if (list.size() > 3) {
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                data.setId("-100");

                list.add(data);
            }
            cellDatas.addAll(list);
        }
    }

    /**
     * Single-cover holder. It looks up views by the same ids as column 1 of GridItemHolder, which
     * lets one layout serve both modes.
     */
    private class GridCellHolder extends RecyclerView.ViewHolder {
        RelativeLayout coverContainer;
        ImageView coverImage;
        TextView titleText;
        TextView rateText;
        TextView statusText;
        LinearLayout ratingBox;
        LinearLayout tagBox;
        ImageView badgeIcon;
        TextView moreText;
        TextView qualityText;

        public GridCellHolder(View itemView) {
            super(itemView);
            coverContainer = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            rateText = itemView.findViewById(R.id.ddas);
            statusText = itemView.findViewById(R.id.dQNq);
            titleText = itemView.findViewById(R.id.dKyc);
            ratingBox = itemView.findViewById(R.id.dhNA);
            tagBox = itemView.findViewById(R.id.djQy);
            moreText = itemView.findViewById(R.id.dJkz);
            qualityText = itemView.findViewById(R.id.dGib);
            // Starts as string 471; the cell-mode bind does not change this text.
            moreText.setText(StringResolver.getInstance().getString(471));
            badgeIcon = itemView.findViewById(R.id.dobD);
            // Four covers per row, poster aspect 182:268
            int w = (screenWidth - 160) / 4;
            // For a 1080 screen, w = (1080 − 160) / 4 = 230, and the height is 230 × 268 / 182 =
            // 338 after integer division.
            ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w * 268 / 182;
            coverContainer.setLayoutParams(layoutParams);
            // ratingBox takes the same width as the cover and fills the row's height.
            layoutParams = ratingBox.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ratingBox.setLayoutParams(layoutParams);
        }
    }
}
