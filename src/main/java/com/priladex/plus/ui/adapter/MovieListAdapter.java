/*
 * Shows saved or downloaded collection items in a three-column poster grid and lets the user open
 * or delete each one. setData fills the list. Each MovieViewHolder sizes its poster from the
 * cached screen width and wires its click listeners once, at creation, so onBindViewHolder only
 * sets text and images. The listeners look up their row through getLayoutPosition when tapped.
 * After the user confirms a delete in a dialog, the item is removed from the list and from
 * DownloadManager3. Opening an item picks a player route from its videofrom value.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CollectionItem;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    /**
     * Owned list backing the grid; the holder listeners index it by layout position, and
     * setDeleteItem removes from it by that same position.
     */
    private List<CollectionItem> pdmList = new ArrayList<>();
    /**
     * Read once in the constructor so every holder computes the same column width.
     */
    private final int screenWidth;

    public MovieListAdapter(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Shows a confirmation dialog for one item, and only onDelete changes state. It removes the
     * row at the captured position if that position still exists, then removes the item through
     * DownloadManager3 with two boolean flags. Last, it refreshes the list and reports an event.
     */
    private void setDeleteItem(final CollectionItem item, final int position) {
        final ConfirmDeleteDialog dia = new ConfirmDeleteDialog(context, item.movieId,
                item.title, 0, 0, true);
        dia.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                // The size check skips the list removal when the position is now past the end; the
                // download removal, refresh and event still run.
                if (pdmList != null && pdmList.size() > position) {
                    pdmList.remove(position);
                }
                DownloadManager3.getInstance().remove(item, true, false);
                // A full refresh rebinds every row, so the rows after the removed one pick up
                // their new positions.
                notifyDataSetChanged();
                EventReporter.reportIntPairAlt(4, 2);
            }

            @Override
            public void onConfirm() {

            }
        });
        dia.show();
    }

    @Override
    public int getItemCount() {
        return pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast needs no check because onCreateViewHolder only ever creates MovieViewHolder.
        MovieViewHolder holder_movie = (MovieViewHolder) holder;
        final CollectionItem item = pdmList.get(position);
        holder_movie.titleText.setText(item.title);
        String postUrl = item.postUrl;
        ImageLoader2.load(ResourceUtils.getContext(), holder_movie.coverImage, postUrl, R.drawable.y19welcomed_maggot);
        // The quality label is hidden first. It is shown when s_quality matches a resolved value
        // or, failing that, when videofrom is 3, and each case sets its own resolved text.
        holder_movie.qualityText.setVisibility(View.GONE);
        if (TextUtils.equals(item.s_quality, StringResolver.resolve(new byte[]{}, new byte[]{}))) {
            holder_movie.qualityText.setText(StringResolver.resolve(new byte[]{}, new byte[]{}));
            holder_movie.qualityText.setVisibility(View.VISIBLE);
        } else if(item.videofrom==3){
            holder_movie.qualityText.setText(StringResolver.resolve(new byte[]{}, new byte[]{}));
            holder_movie.qualityText.setVisibility(View.VISIBLE);
        }
        // For videofrom 2, s_update drives the status label. Empty or "0" hides it, and "1" and
        // "2" show different resolved labels. "3" shows a label and also writes a resolved prefix,
        // a space and s_ss_eps into the info line.
        if (item.videofrom == 2) {
            holder_movie.infoText.setText("");
            if (TextUtils.isEmpty(item.s_update) || TextUtils.equals(item.s_update, "0")) {
                holder_movie.statusText.setVisibility(View.GONE);
            } else {
                holder_movie.statusText.setVisibility(View.VISIBLE);
                if (TextUtils.equals(item.s_update, "1")) {
                    holder_movie.statusText.setText(StringResolver.getResolver().getString(0x534));
                } else if (TextUtils.equals(item.s_update, "2")) {
                    holder_movie.statusText.setText(StringResolver.getResolver().getString(0x530));
                } else if (TextUtils.equals(item.s_update, "3")) {
                    holder_movie.infoText.setText(StringResolver.getResolver().getString(0x532) + " " + item.s_ss_eps);
                    holder_movie.statusText.setText(StringResolver.getResolver().getString(0x531));
                }
            }
        } else {
            // For any other source the status label is hidden, and s_update picks a prefix for the
            // info line followed by s_quality. For example, "1" gives the 0x532 string, a space
            // and the quality, while values other than "1" and "2" clear the line.
            holder_movie.statusText.setVisibility(View.GONE);
            if (TextUtils.equals(item.s_update, "1")) {
                holder_movie.infoText.setText(StringResolver.getResolver().getString(0x532) + " " + item.s_quality);
            } else if (TextUtils.equals(item.s_update, "2")) {
                holder_movie.infoText.setText(StringResolver.getResolver().getString(0x535) + " " + item.s_quality);
            } else {
                holder_movie.infoText.setText("");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.h20completed_credential, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * Copies the given list into the owned one without notifying the RecyclerView, so the caller
     * must request a refresh afterwards. A null argument makes addAll throw.
     */
    public void setData(List<CollectionItem> data) {
        pdmList.clear();
        pdmList.addAll(data);
    }

    /**
     * Resolves the child views, hides two views of the shared layout and sets the drawable of the
     * view that triggers deletion. It sizes the poster container and attaches listeners, all once
     * per inflated row.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView qualityText;
        TextView statusText;
        RelativeLayout container;
        ImageView coverImage;
        TextView titleText;
        TextView infoText;
        IconImageView posterView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            qualityText = itemView.findViewById(R.id.dGib);
            statusText = itemView.findViewById(R.id.dLSN);
            itemView.findViewById(R.id.dpOo).setVisibility(View.GONE);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            itemView.findViewById(R.id.dqXM).setVisibility(View.GONE);
            infoText = itemView.findViewById(R.id.dQNq);
            posterView = itemView.findViewById(R.id.djEG);
            posterView.setMyImageDrawable(481);
            // three columns, poster ratio 182:268
            int width = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            container.setLayoutParams(params);
            // Listeners are attached once here instead of on each bind, so they must find their
            // item by position at tap time.
            bindClickListeners();
        }

        private void bindClickListeners() {
            posterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current layout position selects the item and is also passed on as the
                    // index that onDelete removes.
                    int position = getLayoutPosition();
                    CollectionItem item = pdmList.get(position);
                    setDeleteItem(item,position );
                    EventReporter.reportIntPairAlt(3, 2);
                }
            });

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    CollectionItem item = pdmList.get(position);
                    int category = item.videofrom;
                    // videofrom picks the route. 0 reports an event and plays by movie id through
                    // playMovieIfAllowed. 3 asks DownloadManager2 for a play url and opens the
                    // player directly, with no event. Any other value reports an event and plays
                    // that url through playMovieAndCloseQuiet, passing 3 in a later argument for
                    // source 2 and 2 otherwise.
                    if (category == 0) {
                        EventReporter.reportIntAndStrings(3, item.movieId, item.title);
                        IntentLauncher.playMovieIfAllowed(context, item.movieId,
                                item.title, 1,3, "", "", false);
                    } else {
                        if (category==3) {
                            String url= DownloadManager2.getInstance().getPlayUrl(item.movieId);
                            IntentLauncher.openPlayer(context,url,item.title);
                        }else {
                            EventReporter.reportIntAndStrings(3, item.movieId, item.title);

                            String url= DownloadManager2.getInstance().getPlayUrl(item.movieId);
                            if(item.videofrom==2){
                                IntentLauncher.playMovieAndCloseQuiet(context, url, "", "", 3,item.videofrom, item.title,3,"","", false);
                            }else {
                                IntentLauncher.playMovieAndCloseQuiet(context, url, "", "", 3,item.videofrom, item.title,2,"","", false);
                            }
                        }
                    }
                }
            });
        }
    }
}
