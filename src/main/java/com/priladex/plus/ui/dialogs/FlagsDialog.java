/*
 * Shows a horizontal gallery of PUshBean items whose items scale as they scroll; the item that
 * comes to rest becomes selectedBean, and its name and favorite state are displayed. setupGallery
 * runs from onCreate, starts the selection at the first bean and installs the click and scroll
 * listeners, and the scroll listener keeps selectedBean current after each fling. The play button
 * and direct item taps both start playback through IntentLauncher, choosing one of two calls by
 * whether the bean's type is "1". The favorite button toggles the selected bean through
 * DownloadManager3, and refreshFavoriteIcon reads the stored state again whenever the selection
 * changes, so both methods must build the same favorite key.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.adapter.GalleryAdapter;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.ScaleTransformer;
import com.github.felipehjcosta.layoutmanager.GalleryLayoutManager;

import java.util.List;

public class FlagsDialog extends BaseDialog
{

    @BindView(R.id.dKpU)
    RecyclerView galleryList;
    @BindView(R.id.dKyc)
    TextView nameText;
    @BindView(R.id.dmJw)
    TextView playText;
    @BindView(R.id.dQfw)
    IconImageView titleIcon;
    @BindView(R.id.dkCR)
    TextView favoriteLabel;
    @BindView(R.id.dLiM)
    IconImageView favoriteIcon;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    /**
     * Held as an Activity and passed to DownloadManager3 when a favorite is toggled.
     */
    private Activity activity;
    private List<BannerBean.PUshBean> beans;
    private GalleryAdapter adapter;
    private SelectListener listener;
    /**
     * The play and favorite buttons act on this bean. It starts as the first bean and changes only
     * when a scroll comes to rest.
     */
    private BannerBean.PUshBean selectedBean;

    public FlagsDialog(Activity activity, List<BannerBean.PUshBean> beans)
    {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
        this.beans = beans;
    }

    /**
     * The list must not be empty, because beans.get(0) throws IndexOutOfBoundsException on an
     * empty one, and the views must already be bound because they are used below.
     */
    private void setupGallery()
    {

        selectedBean = beans.get(0);
        refreshFavoriteIcon(selectedBean);
        nameText.setText(beans.get(0).name);
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        // Attaching at position 0 matches the first-bean selection set just above.
        layoutManager.attach(galleryList, 0);
        layoutManager.setItemTransformer(new ScaleTransformer());
        adapter = new GalleryAdapter(context);
        adapter.setOnItemClickListener(new GalleryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // A tapped item is played at once, without changing selectedBean or dismissing the
                // dialog.
                BannerBean.PUshBean bean = beans.get(position);
                EventReporter.reportIndexedEvent(24, "6");
                if (TextUtils.equals(bean.type, "1"))
                {
                    IntentLauncher.playMovieIfAllowed(getContext(), bean.id, bean.name,
                            1, 9, "",
                            "", false);
                } else
                {
                    IntentLauncher.playMovieAndCloseQuiet(getContext(), bean.id, "", "", 9,
                            2, bean.name, 2, "", "", false);
                }
            }
        });
        adapter.setDatas(beans);
        galleryList.setAdapter(adapter);
        galleryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state is handled, so the selection updates once per finished
                // scroll and not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // Any exception here, such as an out-of-range position from beans.get, is
                    // swallowed, and the previous selection and display stay as they were.
                    try
                    {
                        int pos = layoutManager.getCurrentSelectedPosition();
                        selectedBean = beans.get(pos);
                        nameText.setText(selectedBean.name);
                        refreshFavoriteIcon(selectedBean);
                    }
                    catch (Exception ignored)
                    {

                    }
                }
            }
        });
    }

    /**
     * Builds a LocalVideoBean for the bean and toggles it. The icon and label color change only
     * when toggleFavorite returns true, and then they show what isFavorite reports afterwards
     * rather than assuming the state flipped.
     */
    private void updateFavorite(BannerBean.PUshBean bean)
    {
        if (bean.type.equals("1"))
        {
            LocalVideoBean it = new LocalVideoBean();
            it.movieId = bean.id;
            it.postUrl = bean.cover;
            it.title = bean.name;
            // For type "1" the bare id is the movieId and videofrom is 0.
            it.videofrom = 0;
            if (DownloadManager3.getInstance().toggleFavorite(activity, it, true, false))
            {
                if (DownloadManager3.getInstance().isFavorite(it.movieId))
                {
                    favoriteIcon.setMyImageDrawable(143);
                    favoriteLabel.setTextColor(
                            ResourceUtils.getColor(R.color.agW));
                }
                else
                {
                    favoriteIcon.setMyImageDrawable(258);
                    favoriteLabel.setTextColor(
                            ResourceUtils.getColor(R.color.abe));
                }
            }
        } else
        {
            LocalVideoBean it = new LocalVideoBean();
            it.videofrom = 2;
            // Other types get a composite key of the id, a decoded separator and videofrom, which
            // joins as the text "2". refreshFavoriteIcon rebuilds the same key by appending the
            // literal "2".
            it.movieId = bean.id + StringResolver.decode(
                    new byte[]{}, new byte[]{10,64}) + it.videofrom;
            it.postUrl = bean.cover;
            it.title = bean.name;
            if (DownloadManager3.getInstance().toggleFavorite(activity, it, true, false))
            {
                if (DownloadManager3.getInstance().isFavorite(it.movieId))
                {
                    favoriteIcon.setMyImageDrawable(143);
                    favoriteLabel.setTextColor(
                            ResourceUtils.getColor(R.color.agW));
                }
                else
                {
                    favoriteIcon.setMyImageDrawable(258);
                    favoriteLabel.setTextColor(
                            ResourceUtils.getColor(R.color.abe));
                }
            }
        }
    }

    /**
     * Uses drawable 143 with color agW when the bean is a favorite and drawable 258 with color abe
     * otherwise. It looks the bean up by the same key that updateFavorite stores.
     */
    private void refreshFavoriteIcon(BannerBean.PUshBean bean)
    {
        if (bean.type.equals("1"))
        {
            if (DownloadManager3.getInstance().isFavorite(bean.id)) {
                favoriteIcon.setMyImageDrawable(143);
                favoriteLabel.setTextColor(
                        ResourceUtils.getColor(R.color.agW));
            }
            else
            {
                favoriteIcon.setMyImageDrawable(258);
                favoriteLabel.setTextColor(
                        ResourceUtils.getColor(R.color.abe));
            }
        }
        else
        {
            if (DownloadManager3.getInstance().isFavorite(
                    bean.id + StringResolver.decode(new byte[]{}, new byte[]{10,64}) + "2")) {
                favoriteIcon.setMyImageDrawable(143);
                favoriteLabel.setTextColor(
                        ResourceUtils.getColor(R.color.agW));
            }
            else
            {
                favoriteIcon.setMyImageDrawable(258);
                favoriteLabel.setTextColor(
                        ResourceUtils.getColor(R.color.abe));
            }
        }
    }

    /**
     * The close and dEEn ids dismiss the dialog. The play id notifies the listener, reports the
     * event, starts playback and then dismisses. The favorite id reports its own event and toggles
     * the selection, and the dialog stays open.
     */
    @OnClick({R.id.dmJw, R.id.drOw, R.id.dEEn, R.id.deIz})
    public void onButtonClick(View view)
    {
        switch (view.getId())
        {
            case R.id.drOw:
            case R.id.dEEn:
                dismiss();
                break;
            case R.id.dmJw:
                if (listener != null)
                    listener.onSelected();
                EventReporter.reportIndexedEvent(24, "6");
                // selectedBean comes from the last completed scroll; TextUtils.equals treats a
                // null type as not "1".
                if (TextUtils.equals(selectedBean.type, "1"))
                {
                    IntentLauncher.playMovieIfAllowed(getContext(), selectedBean.id, selectedBean.name,
                            1, 9, "",
                            "", false);
                } else
                {
                    IntentLauncher.playMovieAndCloseQuiet(getContext(), selectedBean.id, "", "", 9,
                            2, selectedBean.name, 2, "", "", false);
                }
                dismiss();
                break;
            case R.id.deIz:
                EventReporter.reportIndexedEvent(24, "19");
                updateFavorite(selectedBean);

                break;
        }
    }

    @Override
    public void populateViews()
    {
        titleIcon.setMyImageDrawable(362);
        closeButton.setMyImageDrawable(356);
        favoriteIcon.setMyImageDrawable(258);
        playText.setText(StringResolver.getInstance().getString(702));
        favoriteLabel.setText(StringResolver.getInstance().getString(1132));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A touch outside closes this dialog, unlike the confirmation dialog.
        setCanceledOnTouchOutside(true);
        setupGallery();
    }

    /**
     * Optional; when no listener is set, tapping play skips the notification.
     */
    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show()
    {
        // The context must be an Activity or this cast throws, and a finishing Activity skips
        // showing.
        if (((Activity)context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.o23mine_flags;
    }

    public interface SelectListener {
        void onSelected();
    }

}
