/*
 * A RecyclerView adapter that shows PlayRecord entries as fixed-size poster cards with a rating,
 * title and watch-progress line. A tap opens playback through IntentLauncher, choosing the call by
 * the record's videofrom value. The more button hands the adapter type, record and position to an
 * OnMoreClickListener. The adapter type, fixed in the constructor, also hides the progress line
 * when it is 3. setDatas only swaps the list contents, so the caller must notify the adapter
 * afterwards.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.util.ClickGuard;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PlayRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An Activity rather than a plain Context, since it is passed to the IntentLauncher playback
     * calls and is also used for inflation.
     */
    private Activity context;
    private LayoutInflater inflater;
    private List<PlayRecord> datas = new ArrayList<>();
    private final int screenWidth;
    private OnMoreClickListener mOnClickListener;
    private boolean mIsShowMore = true;
    /**
     * Fixed per adapter; it is passed back in each more-button callback and hides progress text
     * when it is 3.
     */
    private int mAdapterType;

    public PlayRecordAdapter(Activity context, int adapterType) {
        this.context = context;
        this.mAdapterType = adapterType;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            setHolder_SearHolder((RecordViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View itemView = inflater.inflate(R.layout.o19eggnog_settings, parent, false);
        return new RecordViewHolder(itemView);
    }

    /**
     * Footer and rate are forced visible first so a recycled holder that hid them for an empty
     * rate shows them again.
     */
    private void setHolder_SearHolder(RecordViewHolder holder, int position) {
        final PlayRecord strsBean = datas.get(position);
        holder.footerLayout.setVisibility(View.VISIBLE);
        holder.rateText.setVisibility(View.VISIBLE);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(strsBean.rate)) {
            holder.footerLayout.setVisibility(View.GONE);
        } else {
            // A single-character rate is padded in place, for example "8" to "8.0"; the record
            // itself is changed, so later binds see "8.0" and skip the padding.
            if (strsBean.rate.length() == 1) {
                strsBean.rate = strsBean.rate + ".0";
            }
        }
        holder.rateText.setText(strsBean.rate);
        holder.titleText.setText(strsBean.title);
        // Percent formatter with at most two decimals, for example 1234 of 5000 gives 0.2468 and
        // formats as "24.68%" (exact symbols depend on the locale).
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        //设置保留两位小数
        numberFormat.setMaximumFractionDigits(2);
        //播放进度文字
        String progress;
        if (strsBean.totalPlayProgress != 0) {
            // The float cast keeps the division from truncating to 0 for partial progress.
            progress = StringResolver.getInstance().getString(743) + " " +
                    numberFormat.format(strsBean.playProgress / (float) strsBean.totalPlayProgress);
        } else {
            // A zero total would mean dividing by zero, so a fixed percentage is shown instead.
            progress = StringResolver.getInstance().getString(743) + " " + "0.01%";
        }
        // For videofrom 2 with both names present, a line of season and episode name is put above
        // the progress; eName keeps only its text before the first colon, for example "E3:Pilot"
        // becomes "E3". Any exception leaves progress as the plain text.
        try {
            if (strsBean.videofrom == 2) {
                if (!TextUtils.isEmpty(strsBean.sName) && !TextUtils.isEmpty(strsBean.eName)) {
                    String sName = strsBean.sName.replace(StringResolver.decode(new byte[]{}, new byte[]{}), "");
                    String eName = strsBean.eName.split(":")[0].replace(StringResolver.decode(new byte[]{}, new byte[]{}), "");
                    if (!TextUtils.isEmpty(sName) && sName.length() == 2) {
                        sName = sName.replace("", "");
                    }
                    if (!TextUtils.isEmpty(eName) && eName.length() == 2) {
                        eName = eName.replace("", "");
                    }
                    progress = sName + " " + eName + "\n" + progress;
                }
            }
        } catch (Exception ignored) {
        }
        holder.progressText.setText(progress);
        // Hide progress for adapterType 3
        if (mAdapterType == 3) {
            holder.progressText.setVisibility(View.GONE);
        }
        // Loaded with the application context instead of the Activity.
        ImageLoader2.loadImage(ResourceUtils.getAppContext(), holder.posterImage, strsBean.postUrl, R.drawable.k8quick_keywords);
        holder.itemView.setOnClickListener(v -> {
            // Taps that come too close together are dropped, so playback is not started twice.
            if (ClickGuard.isFastClick()) return;
            // videofrom 0 and 3 each use their own launcher call; 2 and every other value share
            // the same playMovieAndCloseQuiet call.
            if (strsBean.videofrom == 0) {
                IntentLauncher.playMovieIfAllowed(context, strsBean.movieId, strsBean.title, 1,
                        5, "", "", false);
            } else if (strsBean.videofrom == 2) {
                IntentLauncher.playMovieAndCloseQuiet(context,
                        strsBean.movieId, "", "",
                        5, strsBean.videofrom,
                        strsBean.title, 4, "", "", false
                );
            } else if (strsBean.videofrom == 3) {
                IntentLauncher.stubPlaybackU(context, strsBean.movieId, 0, 5);
            } else {
                IntentLauncher.playMovieAndCloseQuiet(context,
                        strsBean.movieId, "", "",
                        5, strsBean.videofrom,
                        strsBean.title, 4, "", "", false
                );
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Passes the position from this binding along with the record.
                    mOnClickListener.onClickMore(mAdapterType, strsBean, position);
                }
            }
        });
    }

    /**
     * No notify call here, so the caller must refresh the adapter after setting data.
     */
    public void setDatas(List<PlayRecord> list) {
        datas.clear();
        datas.addAll(list);
    }

    public void setOnClickListener(OnMoreClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnMoreClickListener {
        void onClickMore(int adapterType, PlayRecord bean, int position);
    }

    private class RecordViewHolder extends RecyclerView.ViewHolder {

        LinearLayout footerLayout;
        TextView progressText;
        AppCompatImageView moreButton;
        ImageView posterImage;
        TextView rateText;
        RelativeLayout cardLayout;
        LinearLayout infoLayout;
        TextView titleText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.dotD);
            posterImage = itemView.findViewById(R.id.dsEy);
            rateText = itemView.findViewById(R.id.ddas);
            titleText = itemView.findViewById(R.id.dKyc);
            infoLayout = itemView.findViewById(R.id.dhNA);
            progressText = itemView.findViewById(R.id.dQNq);
            moreButton = itemView.findViewById(R.id.dbmU);
            footerLayout = itemView.findViewById(R.id.djQy);

            // Three cards per row with 160 px reserved (4 x 40 px); for example a 1080 px screen
            // gives 306 px wide and 306 * 268 / 182 = 450 px tall in integer math.
            int w = (screenWidth - 4 * 40) / 3;
            ViewGroup.LayoutParams itemLp = cardLayout.getLayoutParams();
            itemLp.width = w;
            itemLp.height = w * 268 / 182;
            cardLayout.setLayoutParams(itemLp);

            // The info block under the card matches the card width and keeps its own content
            // height.
            ViewGroup.LayoutParams infoLp = infoLayout.getLayoutParams();
            infoLp.width = w;
            infoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoLp);
        }
    }
}
