/*
 * Shows chart entries as cards in a RecyclerView, each card half the screen wide minus a margin.
 * Each card gets its title and cover from ChartResponse.Data, and a badge and label chosen by the
 * entry's flag. setDatas copies a list into the adapter's own list, which getItemCount and binding
 * read. Each bind attaches a click handler that reports the click, then opens DetailActivity for
 * flag "0" or shows a VendorDialog built from the shared CategoryInfo. The dialog's button turns
 * that category and the entry into an AdConfigBean for AppUtils2.launchAdTarget.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CategoryInfo;
import com.priladex.plus.data.bean.AdConfigBean;
import com.priladex.plus.data.bean.ChartResponse;
import com.priladex.plus.ui.activity.DetailActivity;
import com.priladex.plus.ui.dialogs.VendorDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class ChartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    /**
     * Owned by the adapter and filled only through setDatas; the position given to binding indexes
     * into it, so it must not change without the RecyclerView being told.
     */
    private List<ChartResponse.Data> datas = new ArrayList<>();
    private String source;
    private LayoutInflater inflater;
    /**
     * Final and read once in the constructor, so card widths for this adapter stay based on the
     * width measured at creation.
     */
    private final int screenWidth;
    /**
     * May be null: flag "1" and "2" badges are then loaded with a null URL, and clicking any entry
     * whose flag is not "0" does nothing.
     */
    private CategoryInfo categoryInfo;

    private String chartName;
    private int fromType;
    private String chartId;

    private FragmentManager fragmentManager;
    /**
     * source, chartId and chartName are only passed on to the click report, while categoryInfo
     * drives both the badge icon and the vendor dialog.
     */
    public ChartListAdapter(Activity context, FragmentManager fragmentManager,int fromType,String chartName,String chartId,String source,CategoryInfo categoryInfo) {
        this.context = context;
        this.fromType = fromType;
        this.chartId = chartId;
        this.chartName = chartName;
        this.source = source;
        screenWidth = ScreenUtils.getScreenWidth(context);
        this.fragmentManager = fragmentManager;
        this.categoryInfo = categoryInfo;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChartHolder) {
            bindChartHolder((ChartHolder) holder, position);
        }
    }

    private void bindChartHolder(ChartHolder holder, int position) {
        final ChartResponse.Data data = datas.get(position);

        holder.titleText.setText(data.getTitle());

        ImageLoader2.loadCover(context, holder.secondaryBadge,data.getCover(), R.drawable.o23rate_guide);

        // Flag "0" hides badge and label, "1" shows only the category icon, and "2" shows the icon
        // plus the label; any other flag leaves both views as they were.
        if ("0".equals(data.getFlag())) {
            holder.iconBadge.setVisibility(View.GONE);
            holder.actionLabel.setVisibility(View.GONE);
        } else if ("1".equals(data.getFlag())) {
            ImageLoader2.loadCover(context, holder.iconBadge,categoryInfo == null ? null : categoryInfo.getIcon(), R.drawable.o23rate_guide);
            holder.iconBadge.setVisibility(View.VISIBLE);
            holder.actionLabel.setVisibility(View.GONE);
        } else if ("2".equals(data.getFlag())) {
            ImageLoader2.loadCover(context, holder.iconBadge,categoryInfo == null ? null : categoryInfo.getIcon(), R.drawable.o23rate_guide);
            holder.actionLabel.setText(StringResolver.getInstance().getString(444));
            holder.iconBadge.setVisibility(View.VISIBLE);
            holder.actionLabel.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's data, so a recycled holder gets a fresh listener on
        // every bind instead of reading a stale position.
        holder.container.setOnClickListener(v -> {
            //上报内容点击
            EventReporter.reportNineField(source,chartId,1,data.getId(),data.getTitle(),"5","9","",chartName);
            // Only an exact "0" opens the detail screen; null or any other flag falls through to
            // the vendor dialog path.
            if ("0".equals(data.getFlag())) {
                DetailActivity.startActivity(context, 10, data.getId(), data.getTitle(), 1,data.getAid());

            } else {
                // The dialog and the AdConfigBean both need category fields, so without category
                // info the click stops after the first report.
                if (categoryInfo == null) {
                    return;
                }
                EventReporter.reportThreeStringsFlag("3",data.getId(),data.getTitle());
                VendorDialog dialog = new VendorDialog(categoryInfo);
                dialog.setOnClickListener((view) -> {
                    EventReporter.reportIntWithFlag(1,"3","","");
                    // Icon, link and app name come from the category, while id, title and tab id
                    // come from the clicked entry; type "2" and guide_type 1 are fixed for this
                    // path.
                    AdConfigBean adConfigBean = new AdConfigBean();
                    adConfigBean.icon1 = categoryInfo.getIcon();
                    adConfigBean.link1 = categoryInfo.getKlink();
                    adConfigBean.app_name = categoryInfo.getApk();
                    adConfigBean.cId = data.getId();
                    adConfigBean.type = "2";
                    adConfigBean.repaly_name = data.getTitle();
                    adConfigBean.tab_id = data.getAid();
                    adConfigBean.guide_type = 1;
                    AppUtils2.launchAdTarget(context, adConfigBean);
                });

                // showNow commits the dialog fragment at once rather than queuing the transaction;
                // the tag comes from the resolver.
                dialog.showNow(fragmentManager, StringResolver.resolve(new byte[]{},new byte[]{}));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created lazily on the first view holder and then reused for every later inflate.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View rootView = inflater.inflate(R.layout.o1badge_commuted, parent, false);
        ChartHolder mMixHolder = new ChartHolder(rootView);

        return mMixHolder;
    }


    /**
     * A null list is ignored and keeps the current rows; a non-null list replaces them. It does
     * not notify the RecyclerView, so callers must trigger the refresh.
     */
    public void setDatas(List<ChartResponse.Data> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }


    private class ChartHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        IconImageView iconBadge;
        IconImageView secondaryBadge;
        TextView actionLabel;
        TextView titleText;

        public ChartHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dhNA);
            iconBadge = itemView.findViewById(R.id.dFHX);
            secondaryBadge = itemView.findViewById(R.id.dbJg);
            actionLabel = itemView.findViewById(R.id.dGNV);
            titleText = itemView.findViewById(R.id.dNRU);

            // Card width is half the screen minus 20dp, e.g. on a 1080 px screen where 20dp is 60
            // px: 540 - 60 = 480 px.
            ViewGroup.LayoutParams p = container.getLayoutParams();
            p.width = (int) ((int) (screenWidth / 2) - ScreenUtils.dpToPx(context, 20.0F));
            container.setLayoutParams(p);
        }
    }

}
