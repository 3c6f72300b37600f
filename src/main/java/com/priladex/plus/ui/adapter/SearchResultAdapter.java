/*
 * Shows search results as full-width banner rows with cover, title, description, a total count and
 * a formatted browse line. setDatas resets the adapter's list and fills it. Each bind attaches a
 * click handler that sends three reports and opens MovieListActivity for that result, tagged with
 * the tab name given at construction.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ArticleItem;
import com.priladex.plus.ui.activity.MovieListActivity;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<ArticleItem> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; every holder sizes its banner from this value.
     */
    private final int screenWidth;
    /**
     * Passed to one click report and to MovieListActivity, so each result remembers which tab it
     * came from.
     */
    private String tabName;

    public SearchResultAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchResultHolder) {
            bindSearchHolder((SearchResultHolder) holder, position);
        }
    }

    private void bindSearchHolder(SearchResultHolder holder, int position) {
        final ArticleItem item = datas.get(position);

        // postUrl is the banner image, loaded with the same placeholder the chart adapter uses.
        ImageLoader2.loadCover(context, holder.cover, item.postUrl, R.drawable.o23rate_guide);

        holder.title.setText(item.title);

        holder.desc.setText(item.desc);
        // The total is joined to resolver string 124 with one space, e.g. 12 gives "12 " followed
        // by that string.
        holder.totalText.setText(item.total + " " + StringResolver.getInstance().getString(124));
        // Resolver string 338 is used as a format pattern, with the browser value filled in by
        // StringFormatter.
        holder.browserText.setText(StringFormatter.format(StringResolver.getInstance().getString(338), item.browser));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickGuard.isFastClick() reports true, so neither the reports
                // nor the launch happen.
                if (ClickGuard.isFastClick())
                    return;
                // All three reports are sent before the activity starts, each carrying the movie
                // id and title.
                EventReporter.reportIntAndStrings(4, item.movieId, item.title);
                EventReporter.reportOctetEvent(tabName, 6+"", "","", 1+"",item.title,item.movieId,item.title);
                EventReporter.appendFullRecordWithTime(17, item.movieId, "", "","", 5, item.title,item.title,"","");
                // Opens the movie list with the item's id, title and both type fields; "2" is
                // fixed for this path.
                MovieListActivity.startMyActivity(context, item.movieId, item.title, item.info_type_2, item.data_type, "2",tabName);

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View rootView = inflater.inflate(R.layout.r11stream_password, parent, false);
        SearchResultHolder mMixHolder = new SearchResultHolder(rootView);

        return mMixHolder;
    }


    /**
     * The clear runs first, so a null or empty list leaves the adapter empty instead of keeping
     * old rows. No notify call is made here.
     */
    public void setDatas(List<ArticleItem> datas) {
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.datas.addAll(datas);
        }

    }

    private class SearchResultHolder extends RecyclerView.ViewHolder {

        RelativeLayout posterLayout;
        ImageView cover;
        TextView title;
        TextView desc;
        TextView browserText;
        TextView totalText;


        public SearchResultHolder(@NonNull View itemView) {
            super(itemView);
            posterLayout = itemView.findViewById(R.id.dHma);
            cover = itemView.findViewById(R.id.dKPq);
            title = itemView.findViewById(R.id.dmJg);
            desc = itemView.findViewById(R.id.dEAh);
            browserText = itemView.findViewById(R.id.derY);
            totalText = itemView.findViewById(R.id.dEEw);


            // The banner fills the screen width at a 2:1 ratio: on a 1080 px screen it is 1080 by
            // 540 px.
            ViewGroup.LayoutParams p = posterLayout.getLayoutParams();
            p.width = screenWidth;
            p.height = screenWidth / 2;
            posterLayout.setLayoutParams(p);
        }
    }
}
