/*
 * Shows the video's subtitle languages in a vertical list driven by SubtitleLanguageAdapter.
 * Choosing a language calls the SelectCallback, if one is given, and then closes the dialog. The
 * language list and callback are fixed in the constructor.
 */
package com.priladex.plus.ui.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.priladex.plus.R;
import com.priladex.plus.data.bean.SubtitleBean;
import com.priladex.plus.ui.adapter.SubtitleLanguageAdapter;
import java.util.List;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.view.SrtView.SrtRowView;

/**
 * The subtitle panel: the subtitle languages of the video; picking one hands it to the callback and\ncloses the panel.
 */
public class DetailDialog extends BaseDialog {
    RecyclerView recyclerView;
    TextView textView1;
    IconImageView iconView1;
    LinearLayout layout1;
    TextView textView2;
    TextView textView3;
    IconImageView iconView2;
    TextView textView4;
    LinearLayout layout2;
    SrtRowView srtRowView;
    TextView textView5;
    IconImageView iconView3;
    TextView textView6;
    RelativeLayout relativeLayout1;
    LinearLayout layout3;
    TextView textView7;
    TextView textView8;
    TextView textView9;
    IconImageView iconView4;
    TextView textView10;
    LinearLayout layout4;
    LinearLayout layout5;
    ImageView imageView1;
    TextView textView11;
    IconImageView iconView5;
    IconImageView iconView6;
    IconImageView iconView7;
    RelativeLayout relativeLayout2;
    ImageView imageView2;
    LinearLayout layout6;

    public interface SelectCallback {
        void onSelect(SubtitleBean.MovieSubittleInfoBean2 language);
    }

    /**
     * The list is kept as passed and handed to the adapter in populateViews.
     */
    private final List<SubtitleBean.MovieSubittleInfoBean2> languages;
    private final SelectCallback callback;

    public DetailDialog(Context context, List<SubtitleBean.MovieSubittleInfoBean2> languages, SelectCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.languages = languages;
        this.callback = callback;
    }

    @Override
    public void populateViews() {
        SubtitleLanguageAdapter adapter = new SubtitleLanguageAdapter(context);
        adapter.setData(languages);
        // The dialog closes after a pick even when the callback is null.
        adapter.setcallback(language -> {
            if (callback != null) {
                callback.onSelect(language);
            }
            dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.f21barrier_liked;
    }
}
