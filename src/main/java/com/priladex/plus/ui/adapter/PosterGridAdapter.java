/*
 * Base for grid adapters that share one poster cell layout. The constructor computes a fixed cell
 * width from the screen width and column count. Every holder sizes its container to that width,
 * with a taller height in a fixed ratio. Subclasses fill the shared datas list and bind each
 * PosterHolder's cover, title and info views; this class only creates holders and counts items.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items in the poster cell of MovieListAdapter (cover, title and, where shown, a line under
 * it), a given number of columns across the screen. The lists of saved, short and watched videos
 * bind their own items and taps.
 */
public abstract class PosterGridAdapter<T> extends RecyclerView.Adapter<PosterGridAdapter.PosterHolder> {
    protected final Context context;
    private final int cellWidth;
    private final boolean showInfo;
    /**
     * Filled by subclasses; its size is the item count reported to the list.
     */
    protected final List<T> datas = new ArrayList<>();

    PosterGridAdapter(Context context, int columns, boolean showInfo) {
        this.context = context;
        // Screen width less 16 for each of the columns + 1 gaps, split evenly: a 1080-wide screen
        // with 3 columns gives (1080 - 64) / 3 = 338, with integer division dropping the
        // remainder.
        this.cellWidth = (ScreenUtils.getScreenWidth(context) - 16 * (columns + 1)) / columns;
        this.showInfo = showInfo;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public PosterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PosterHolder(LayoutInflater.from(context).inflate(R.layout.h20completed_credential, parent, false),
                cellWidth, showInfo);
    }

    public static class PosterHolder extends RecyclerView.ViewHolder {
        final RelativeLayout container;
        final ImageView coverImage;
        final TextView titleText;
        final TextView infoText;

        PosterHolder(View itemView, int width, boolean showInfo) {
            super(itemView);
            // The cell layout carries five views this grid does not use; they are hidden once,
            // when the holder is made.
            itemView.findViewById(R.id.dGib).setVisibility(View.GONE);
            itemView.findViewById(R.id.dLSN).setVisibility(View.GONE);
            itemView.findViewById(R.id.dpOo).setVisibility(View.GONE);
            itemView.findViewById(R.id.dqXM).setVisibility(View.GONE);
            itemView.findViewById(R.id.djEG).setVisibility(View.GONE);
            container = itemView.findViewById(R.id.dotD);
            coverImage = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            infoText = itemView.findViewById(R.id.dQNq);
            // With showInfo false the info line is hidden for good; nothing here shows it again.
            if (!showInfo) {
                infoText.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            // Height is width * 268 / 182 in integer math: a 338-wide cell becomes 90584 / 182 =
            // 497 tall.
            params.height = width * 268 / 182;
            container.setLayoutParams(params);
        }
    }
}
