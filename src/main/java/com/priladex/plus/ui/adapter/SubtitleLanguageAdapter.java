/*
 * Lists subtitle languages and shows a check icon next to the selected one. Tapping a row clears
 * every selection flag, marks that row, stores its display name in preferences, passes it to the
 * SelectCallback and redraws all rows. setData and setcallback are filled by the owner;
 * setcallback has to be called before the first tap, because the click handler invokes the
 * callback directly.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.SubtitleBean;
import com.priladex.plus.ui.dialogs.DetailDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class SubtitleLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Selection lives in each bean's isSclect flag. The adapter has no separate selected index.
     */
    private List<SubtitleBean.MovieSubittleInfoBean2> pdmList = new ArrayList<>();
    private DetailDialog.SelectCallback onCallback;
    private Context context;
    private LayoutInflater inflater;
    private final int screenWidth;

    public SubtitleLanguageAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    private class LanguageViewHolder extends RecyclerView.ViewHolder {
        IconImageView checkIcon;

        public TextView languageText;

        private final View itemRoot;

        public LanguageViewHolder(View itemView) {
            super(itemView);

            checkIcon = itemView.findViewById(R.id.dbxv);

            languageText = itemView.findViewById(R.id.dKyc);

            itemRoot = itemView;

            // The icon image is set once here. Binding only switches the icon's visibility.
            checkIcon.setMyImageDrawable(36);

            // The listener is attached once per holder, so it reads the position when tapped
            // rather than at bind time.
            setClickListener();
        }

        private void setClickListener() {
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All flags are cleared first, so exactly one entry is selected after the tap.
                    for (int i = 0; i < pdmList.size(); i++) {
                        pdmList.get(i).isSclect = false;
                    }

                    // The position as currently laid out locates the tapped bean in pdmList.
                    int position = getLayoutPosition();

                    SubtitleBean.MovieSubittleInfoBean2 languageBean = pdmList.get(position);

                    languageBean.isSclect = true;

                    // l_display is stored even when empty, although the row itself falls back to
                    // lang for its text.
                    PreferenceStore.putPreference(context, TextConstants.KEY_SUBTITLE_LANGUAGE, languageBean.l_display);

                    onCallback.onSelect(languageBean);

                    // A full refresh is needed because the previously checked row may sit anywhere
                    // in the list.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;

        // Reset to INVISIBLE on every bind so a recycled row shows the check only when its bean is
        // flagged. INVISIBLE keeps the icon's space, so the text does not shift.
        languageViewHolder.checkIcon.setVisibility(View.INVISIBLE);

        SubtitleBean.MovieSubittleInfoBean2 languageBean = pdmList.get(position);

        if (languageBean.isSclect) {
            languageViewHolder.checkIcon.setVisibility(View.VISIBLE);
        }

        // Falls back to the lang field when there is no display name.
        if (TextUtils.isEmpty(languageBean.l_display)) {
            languageViewHolder.languageText.setText(languageBean.lang);
        } else {
            languageViewHolder.languageText.setText(languageBean.l_display);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context when the adapter was built without one.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View itemRoot = inflater.inflate(R.layout.z10pouches_selection, parent, false);

        LanguageViewHolder languageViewHolder = new LanguageViewHolder(itemRoot);

        return languageViewHolder;
    }

    /**
     * Replaces the contents without notifying the adapter; the caller refreshes it.
     */
    public void setData(List<SubtitleBean.MovieSubittleInfoBean2> pdmData) {
        pdmList.clear();
        pdmList.addAll(pdmData);
    }

    public void setcallback(DetailDialog.SelectCallback onCallback) {
        this.onCallback = onCallback;
    }
}
