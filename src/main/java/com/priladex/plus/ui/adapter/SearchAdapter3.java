/*
 * Turns a list of SearchDisplayItem rows into a mixed list whose view type is each item's type
 * field. Types -2, 3 and 6 get their own holders. Every other type becomes a SectionHolder: a
 * three-column grid for type 5 and a vertical result list otherwise, with bindSection choosing
 * which field of the item feeds it. The item click listener is copied into each result list when
 * its holder is made, so it has to be set before the first rows are created. The see-all row's tap
 * reaches the item listener, the host fragment's pager and the radio listener, in that order.
 */
package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.SearchDisplayItem;
import com.priladex.plus.data.bean.SearchResultBean;
import com.priladex.plus.ui.fragment.SearchFragment2;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ItemClickListener;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.TagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of the "all" search results (SearchSuggestFragment): each SearchDisplayItem is one row, by its type:
 * 0, 8, 9 the found titles (mtt_list), 2 the liked/matched titles (rltd_like or mat_list), 4 the cast's titles
 * (rltd_cast), each under its title and shown by SearchResultAdapter2; 3 the related words; 5 the titles found when the
 * word matched nothing (replenish_data), in SearchResultGridAdapter's grid; -2 the link to the movies tab of the host
 * SearchFragment2; 6 a cast or topic entry.
 */
public class SearchAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks to the host: checked receives the tab index picked from the see-all row, and
     * hotwordclick receives the text of a tapped related word.
     */
    public interface RadioClickListener {
        void checked(int position);

        void hotwordclick(String word);
    }

    private static final int TYPE_SEE_ALL = -2;
    private static final int TYPE_WORDS = 3;
    private static final int TYPE_REPLENISH = 5;
    private static final int TYPE_CAST = 6;
    /** The tab of SearchFragment2 that lists the movies alone. */
    private static final int MOVIE_TAB = 1;

    private final Activity context;
    private final SearchFragment2 baseFragment;
    private final String word;
    private final List<SearchDisplayItem> datas = new ArrayList<>();
    /**
     * Created on first use in onCreateViewHolder, which SectionHolder's constructor relies on when
     * it inflates its views.
     */
    private LayoutInflater inflater;
    private RadioClickListener radioClickListener;
    private ItemClickListener itemClickListener;

    public SearchAdapter3(Activity context, SearchFragment2 baseFragment, String word, int searchType) {
        this.context = context;
        this.baseFragment = baseFragment;
        // The word is fixed here and handed to every grid holder made later.
        this.word = word;
    }

    public void setRadioClickLister(RadioClickListener listener) {
        this.radioClickListener = listener;
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Copies the rows into the adapter's own list, with null leaving it empty; it does not notify,
     * so the screen changes only at the next refresh.
     */
    public void setDatas(List<SearchDisplayItem> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The raw type is the view type, so RecyclerView reuses a holder only for rows of the same
        // type, and a grid holder (type 5) is never handed a list row.
        return datas.get(position).type;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Made here, before the switch, so the inflater exists for every holder built below.
        if (inflater == null) inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_SEE_ALL:
                return new SeeAllHolder(inflater.inflate(R.layout.o1publish_interval, parent, false));
            case TYPE_WORDS:
                return new WordsHolder(new TagLayout(context));
            case TYPE_CAST:
                return new EmptyHolder(new View(context));
            default:
                // Any type not listed above lands here, including 0, 2, 4, 8 and 9; only type 5
                // gets the grid.
                return new SectionHolder(parent, viewType == TYPE_REPLENISH);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchDisplayItem item = datas.get(position);
        // The see-all and empty holders bind nothing per row, since their content is set at
        // creation; related-word rows get the item's rltd_word, or an empty list when it is null.
        if (holder instanceof SectionHolder) {
            bindSection((SectionHolder) holder, item);
        } else if (holder instanceof WordsHolder) {
            ((WordsHolder) holder).tagLayout.setLabels(item.rltd_word == null ? new ArrayList<String>() : item.rltd_word);
        }
    }

    private void bindSection(SectionHolder holder, SearchDisplayItem item) {
        // The title shows only when the item is not marked isNoTitle and has a non-empty title;
        // otherwise it is hidden and also cleared, so a reused holder shows no stale text.
        boolean showTitle = !item.isNoTitle && !TextUtils.isEmpty(item.title);
        holder.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        holder.titleView.setText(showTitle ? item.title : "");
        // Type 5 feeds the grid and returns early, so resultAdapter, which is null in grid
        // holders, is never touched.
        if (item.type == TYPE_REPLENISH) {
            holder.gridAdapter.setDatas(item.replenish_data);
            holder.gridAdapter.notifyDataSetChanged();
            return;
        }
        List<SearchResultBean.SearceAllSearchMovieDetail> list;
        // Type 2 falls back to mat_list only when rltd_like is null: an empty rltd_like shows an
        // empty list even if mat_list has titles.
        if (item.type == 2) {
            list = item.rltd_like != null ? item.rltd_like : item.mat_list;
        } else if (item.type == 4) {
            list = item.rltd_cast;
        } else {
            // Every other section type shows mtt_list.
            list = item.mtt_list;
        }
        // A null list is replaced by an empty one, so the inner adapter always receives a list.
        holder.resultAdapter.setDatas(list == null ? new ArrayList<SearchResultBean.SearceAllSearchMovieDetail>() : list);
        holder.resultAdapter.notifyDataSetChanged();
    }

    /** A title over a list: the result rows of SearchResultAdapter2, or the grid of SearchResultGridAdapter. */
    private class SectionHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        SearchResultAdapter2 resultAdapter;
        SearchResultGridAdapter gridAdapter;

        /**
         * The root is created inline because super needs the item view before any field can be
         * set.
         */
        SectionHolder(ViewGroup parent, boolean grid) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            View title = inflater.inflate(R.layout.o1publish_interval, root, false);
            // This uses the same title layout as the see-all row, with the part that row makes
            // tappable hidden.
            title.findViewById(R.id.dNrJ).setVisibility(View.GONE);
            titleView = title.findViewById(R.id.dKyc);
            root.addView(title);
            View listLayout = inflater.inflate(R.layout.h18index_keywords, root, false);
            RecyclerView list = listLayout.findViewById(R.id.dKci);
            // Turns off nested scrolling so the inner list does not drive the scrolling of the
            // outer results.
            list.setNestedScrollingEnabled(false);
            if (grid) {
                list.setLayoutManager(new GridLayoutManager(context, 3));
                gridAdapter = new SearchResultGridAdapter(context);
                // The word is set before any data, so it goes along with every setDatas call on
                // this grid.
                gridAdapter.setWord(word);
                list.setAdapter(gridAdapter);
            } else {
                list.setLayoutManager(new LinearLayoutManager(context));
                resultAdapter = new SearchResultAdapter2(context);
                // Copies whatever item listener is set now; a listener set later does not reach
                // this holder.
                resultAdapter.setItemClickLister(itemClickListener);
                list.setAdapter(resultAdapter);
            }
            root.addView(listLayout);
        }
    }

    /** The "more" link that moves the host SearchFragment2 to its movies tab. */
    private class SeeAllHolder extends RecyclerView.ViewHolder {
        SeeAllHolder(View view) {
            super(view);
            ((TextView) view.findViewById(R.id.dKyc)).setText("");
            TextView moreText = view.findViewById(R.id.dAun);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(StringResolver.getInstance().getString(238));
            ((IconImageView) view.findViewById(R.id.dsjd)).setMyImageDrawable(287);
            // Each step of the tap is skipped when its target is null; the pager is read from the
            // host at tap time, so a pager created after this row is still found.
            view.findViewById(R.id.dNrJ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) if the row
                        // is no longer bound to this adapter.
                        itemClickListener.itemClickMSeeall(getBindingAdapterPosition());
                    }
                    if (baseFragment != null && baseFragment.viewPager != null) {
                        baseFragment.viewPager.setCurrentItem(MOVIE_TAB);
                    }
                    if (radioClickListener != null) {
                        // The host is told the same tab index the pager was just moved to.
                        radioClickListener.checked(MOVIE_TAB);
                    }
                }
            });
        }
    }

    /** The related words; a tap searches the word. */
    private class WordsHolder extends RecyclerView.ViewHolder {
        final TagLayout tagLayout;

        WordsHolder(TagLayout view) {
            super(view);
            tagLayout = view;
            tagLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The label's shown text is what gets searched, not the data object passed with the
            // tap.
            tagLayout.setOnLabelClickListener(new TagLayout.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView labelView, Object data, int position) {
                    if (radioClickListener != null) {
                        radioClickListener.hotwordclick(labelView.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Holds a blank plain view for type 6 rows; nothing is drawn or bound into it.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }
}
