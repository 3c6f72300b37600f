/*
 * Shows history entries as fixed-size poster cards in a RecyclerView, each with rating, title and
 * poster image, and starts playback when a card is tapped. The owner fills the adapter through
 * setDatas. onCreateViewHolder inflates one item layout and sizes it from the screen width read in
 * the constructor. onBindViewHolder fills the card from the entry at that position. setDatas only
 * replaces the list contents and does not notify the adapter, so the caller has to trigger a
 * refresh afterwards.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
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
import com.priladex.plus.data.bean.HistoryEntry;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every position. setDatas refills it in place and never reassigns it.
     */
    private List<HistoryEntry> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor and used by every holder to size its card.
     */
    private final int screenWidth;

    public HistoryAdapter2(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private class SimpleMovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView ratingText;
        TextView titleText;
        LinearLayout bottomLayout;

        public SimpleMovieViewHolder(View itemRoot) {
            super(itemRoot);
            posterLayout = itemRoot.findViewById(R.id.dotD);
            posterImage = itemRoot.findViewById(R.id.dsEy);
            ratingText = itemRoot.findViewById(R.id.ddas);
            titleText = itemRoot.findViewById(R.id.dKyc);
            bottomLayout = itemRoot.findViewById(R.id.dhNA);

            // Three columns after reserving 48 * 3 = 144 for spacing, using integer division. For
            // example, a width of 1080 gives (1080 - 144) / 3 = 312.
            int subWidth = (screenWidth - 48 * 3) / 3;

            // Keeps a 182:268 width-to-height ratio. Multiplying before dividing keeps precision:
            // 312 * 268 / 182 = 83616 / 182, which truncates to 459.
            int subHeight = (subWidth * 268) / 182;

            ViewGroup.LayoutParams piclp = posterLayout.getLayoutParams();
            piclp.width = subWidth;
            piclp.height = subHeight;
            posterLayout.setLayoutParams(piclp);

            // Gives the text strip under the poster the same width, so rating and title line up
            // with the image, while its height follows its content.
            ViewGroup.LayoutParams bottompiclp = bottomLayout.getLayoutParams();
            bottompiclp.width = subWidth;
            bottompiclp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomLayout.setLayoutParams(bottompiclp);
        }
    }


    /**
     * Fills one card from the entry at pos and passes a placeholder drawable to the image loader.
     * The click listener captures this entry, so a tap acts on the item bound at that moment.
     */
    private void setHolder_SearHolder(SimpleMovieViewHolder holder, int pos) {

        HistoryEntry data = datas.get(pos);

        holder.ratingText.setText(data.rate);

        holder.titleText.setText(data.title);

        ImageLoader2.loadImage(ResourceUtils.getContext(), holder.posterImage, data.postUrl, R.drawable.y19welcomed_maggot);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is recorded before playback is requested, so it is logged even if the
                // launcher declines to play.
                EventReporter.appendRecordWithTimestamp(4, data.movieId, data.title, "", "", 1);
                IntentLauncher.playMovieIfAllowed(context, data.movieId, data.title, 1, 1, "", "", false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The adapter has a single view type, so all holders are interchangeable in the recycle
        // pool.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only produces this holder type, so the check always passes for
        // holders from this adapter.
        if (holder instanceof SimpleMovieViewHolder) {
            setHolder_SearHolder((SimpleMovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created lazily on the first holder and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // attachToRoot is false because RecyclerView attaches the view itself; parent is passed
        // only so the layout params are resolved.
        View itemRoot = inflater.inflate(R.layout.o6memory_keys, parent, false);

        SimpleMovieViewHolder movieViewHolder = new SimpleMovieViewHolder(itemRoot);

        return movieViewHolder;
    }

    public void setDatas(List<HistoryEntry> pdmData) {

        // Copies the caller's elements into the adapter's own list, so later changes to pdmData do
        // not affect it. pdmData must not be null, because ArrayList.addAll throws
        // NullPointerException on null.
        datas.clear();
        datas.addAll(pdmData);
    }
}
