/*
 * A RecyclerView adapter that shows each DataBean as one header card inflated from a single
 * layout, picking a gif, a cover or a logo image and one of two type sections for each row.
 * setDatas replaces the rows and also stores a ListItem whose tab-level fields every row's click
 * reads. A click first notifies the optional OnItemClickListener. It then merges the tab fields
 * with the clicked row's fields into an AdConfigBean. Depending on the ListItem's s3 and s2
 * values, it shows a RateGuideDialog, calls AppUtils2.launchAdTarget or starts
 * CoverCarouselActivity.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.AdConfigBean;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.ui.activity.CoverCarouselActivity;
import com.priladex.plus.ui.dialogs.RateGuideDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class HeaderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * If the constructor gets a null context, onCreateViewHolder fills this from the parent view's
     * context.
     */
    private Context context;
    /**
     * Created lazily on the first onCreateViewHolder and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Owned by the adapter; setDatas copies into it, and getDatas hands out this same list, so
     * outside edits need a notify call to show.
     */
    private List<MovieListResponse2.DataBeanX.DataBean> datas = new ArrayList<>();
    private final int screenWidth;
    private OnItemClickListener lister;
    /**
     * Supplied by setDatas; the click handler reads it without a null check, so setDatas must run
     * before any row can be clicked.
     */
    private ListItem movieTabBean;   //repaly_name 取标题ListItem/MovieListResponse2.DataBeanX.DataBean

    public HeaderListAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public List<MovieListResponse2.DataBeanX.DataBean> getDatas() {
        return datas;
    }

    /**
     * Returns the default type, so every row shares one view type and one holder class.
     */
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
        // HeaderViewHolder is the only holder onCreateViewHolder makes, so this check always
        // passes here.
        if (holder instanceof HeaderViewHolder) {
            setHolder_SearHolder((HeaderViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = inflater.inflate(R.layout.x7days_header, parent, false);
        return new HeaderViewHolder(itemView);
    }

    /**
     * Holders are recycled, so each visibility this row depends on is set on every bind rather
     * than left from a previous row.
     */
    private void setHolder_SearHolder(HeaderViewHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean bean = datas.get(position);
        // Only the first row hides its divider, so dividers appear between cards and not above the
        // first.
        if (position == 0) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.titleText.setText(bean.getTitle());
        // Both overlay views are reset to hidden; only the second mv match in the cover branch
        // shows them again.
        holder.overlay.setVisibility(View.GONE);
        holder.overlayLayout.setVisibility(View.GONE);
        // Image priority is gif, then cover, then logo: a row with an empty gif and a non-empty
        // cover takes the cover branch.
        if (!TextUtils.isEmpty(bean.gif)) {
            holder.logoImage.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadGif(context, holder.coverImage, bean.gif, R.drawable.o23rate_guide);
        } else if (!TextUtils.isEmpty(bean.getCover())) {
            holder.logoImage.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, holder.coverImage, bean.getCover(), R.drawable.o23rate_guide);
            // When mv matches neither constant, the overlays stay hidden from the reset above.
            if (TextUtils.equals(bean.getMv(), StringResolver.decode(new byte[]{(byte) 0x70}, new byte[]{}))) {
                holder.overlay.setVisibility(View.GONE);
                holder.overlayLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(bean.getMv(), StringResolver.decode(new byte[]{(byte) 0x60}, new byte[]{}))) {
                holder.overlay.setVisibility(View.VISIBLE);
                holder.overlayLayout.setVisibility(View.VISIBLE);
                // In this case the same cover URL goes into both coverImage and coverImage2
                // beneath the overlay.
                ImageLoader2.loadImage(context, holder.coverImage, bean.getCover(), R.drawable.o23rate_guide);
                ImageLoader2.loadImage(context, holder.coverImage2, bean.getCover(), R.drawable.o23rate_guide);
            }
        } else {
            holder.logoImage.setVisibility(View.VISIBLE);
            holder.coverImage.setVisibility(View.GONE);
            // Logo fallback with placeholder 0 when both gif and cover are empty.
            ImageLoader2.loadImage(context, holder.logoImage, bean.logo, 0);
        }

        // The type value chooses which of typeLayout or altLayout is shown, and only the first
        // case can show the name row.
        if (TextUtils.equals(bean.getType(), StringResolver.decode(new byte[]{(byte) 0x60}, new byte[]{}))) {
            AppUtils2.showLoadingAnimation(holder.typeIcon);
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.altLayout.setVisibility(View.GONE);
            // The name row appears only for a non-empty name, so an empty name leaves no blank
            // gap.
            if (!TextUtils.isEmpty(bean.getName())) {
                holder.nameText.setText(bean.getName());
                holder.nameLayout.setVisibility(View.VISIBLE);
            } else {
                holder.nameLayout.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(bean.getType(), StringResolver.decode(new byte[]{21}, new byte[]{}))) {
            holder.typeLayout.setVisibility(View.GONE);
            holder.altLayout.setVisibility(View.VISIBLE);
            holder.nameLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so it captures this row's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The external listener runs first; the built-in navigation below still runs
                // whether or not a listener is set.
                if (lister != null) {
                    lister.onItemClick(bean);
                }
                // Tab-level fields come from movieTabBean and item-level fields from the clicked
                // row; guide_type is fixed to 1 for every header click.
                AdConfigBean adConfigBean = new AdConfigBean();
                adConfigBean.bgcovers = movieTabBean.bgcovers;
                adConfigBean.icon1 = movieTabBean.icon1;
                adConfigBean.link1 = movieTabBean.link1;
                adConfigBean.text1 = movieTabBean.text1;
                adConfigBean.text2 = movieTabBean.text2;
                adConfigBean.text3 = movieTabBean.text3;
                adConfigBean.text4 = movieTabBean.text4;
                adConfigBean.app_name = movieTabBean.app_name;
                if (bean != null) {
                    adConfigBean.cId = bean.getId();
                    adConfigBean.type = bean.getType();
                    adConfigBean.tab_id = bean.getSs_id();
                    adConfigBean.repaly_name = bean.getTitle();
                    adConfigBean.guide_type = 1;
                }
                // Routing example: s3 "1" shows the dialog with s3img; s3 "0" with s2 "0" calls
                // launchAdTarget; s3 "0" with any other s2 starts CoverCarouselActivity; any other
                // s3 does nothing past the listener.
                if (TextUtils.equals(movieTabBean.s3, "1")) {
                    RateGuideDialog rateGuideDialog = new RateGuideDialog(context, movieTabBean.s3img, adConfigBean);
                    rateGuideDialog.show();
                } else if (TextUtils.equals(movieTabBean.s3, "0")) {
                    if (TextUtils.equals(movieTabBean.s2, "0")) {
                        AppUtils2.launchAdTarget(context, adConfigBean);
                    } else {
                        CoverCarouselActivity.startMyActivity(context, adConfigBean, "2", 1);
                    }
                }
            }
        });
    }


    /**
     * A null list keeps the old rows, but movieTabBean is still replaced and the view still
     * refreshed.
     */
    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean> list, ListItem bean) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
        this.movieTabBean = bean;
        // A full refresh, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setLister(OnItemClickListener lister) {
        this.lister = lister;
    }

    public interface OnItemClickListener {
        void onItemClick(MovieListResponse2.DataBeanX.DataBean bean);
    }


    /**
     * Non-static inner class so the constructor can read the adapter's screenWidth and context.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        View divider;
        RelativeLayout contentLayout;
        TextView titleText;
        IconImageView logoImage;
        IconImageView coverImage;
        LinearLayout typeLayout;
        IconImageView typeIcon;
        TextView hintText;
        LinearLayout altLayout;
        IconImageView placeholderImage;
        TextView placeholderText;
        LinearLayout nameLayout;
        TextView nameText;

        View overlay;
        IconImageView coverImage2;
        RelativeLayout overlayLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.dhNA);
            divider = itemView.findViewById(R.id.dnJZ);
            logoImage = itemView.findViewById(R.id.dlAI);
            coverImage = itemView.findViewById(R.id.dOzS);
            typeLayout = itemView.findViewById(R.id.dFwX);
            typeIcon = itemView.findViewById(R.id.daoB);
            hintText = itemView.findViewById(R.id.dIfB);
            altLayout = itemView.findViewById(R.id.dHoB);
            placeholderImage = itemView.findViewById(R.id.dnrJ);
            placeholderText = itemView.findViewById(R.id.dDru);
            titleText = itemView.findViewById(R.id.dKyc);
            nameLayout = itemView.findViewById(R.id.dCCm);
            nameText = itemView.findViewById(R.id.dNSD);

            overlay = itemView.findViewById(R.id.dqKN);
            coverImage2 = itemView.findViewById(R.id.dQcX);
            overlayLayout = itemView.findViewById(R.id.dcab);

            // Card width: screen width minus 45dp
            int w = (int) (screenWidth - ScreenUtils.dp2px(context, 45.0F));
            // Example: a 1080 px screen at density 3 gives 1080 - 135 = 945 px for contentLayout.
            ViewGroup.LayoutParams contentLayouLp = contentLayout.getLayoutParams();
            contentLayouLp.width = w;
            contentLayout.setLayoutParams(contentLayouLp);

            // These texts and the placeholder image are the same for every row, so they are set
            // once per holder instead of on each bind.
            hintText.setText(StringResolver.getInstance().getString(1434));
            placeholderText.setText(StringResolver.getInstance().getString(1844));
            placeholderImage.setMyImageDrawable(0x028C);
        }
    }
}
