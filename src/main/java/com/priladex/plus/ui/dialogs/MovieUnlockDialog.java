/*
 * Shows a preview image, a close control and the device's Android ID. When a movie is given, it
 * also shows a panel that adds or removes that movie in DownloadManager3 and displays the
 * resulting state. onCreate shows or hides the panel and reads the current state. Clicks on the
 * panel call unlockMovie, which toggles the entry and updates the icon and status text, while the
 * other clickable views close the dialog. Each call to dismiss also notifies the listener when one
 * is set.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.LocalVideoBean;
import com.priladex.plus.data.bean.BigCardBean;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;

public class MovieUnlockDialog extends BaseDialog {

    public interface MovieUnlockListener {
        void onUnlock();

        void onClose();

        void dismiss();
    }

    private MovieUnlockListener listener;
    /**
     * The bitmap is kept from the constructor and only applied in show(), once the views can
     * exist.
     */
    private Bitmap previewBitmap;
    @BindView(R.id.dlAI)
    ImageView previewImage;
    @BindView(R.id.drOw)
    IconImageView closeButton;
    @BindView(R.id.dBNH)
    IconImageView actionButton;
    @BindView(R.id.dgAL)
    IconImageView topBadge;
    @BindView(R.id.dadh)
    TextView androidIdText;
    @BindView(R.id.derd)
    TextView statusText;
    @BindView(R.id.djmi)
    LinearLayout unlockPanel;
    private Activity hostActivity;
    /**
     * This is null with the two-argument constructor, which hides the unlock panel.
     */
    private BigCardBean movie;

    public MovieUnlockDialog(Activity hostActivity, Bitmap bitmap) {
        super(hostActivity, R.style.NoBackGroundDialog);
        previewBitmap = bitmap;
        this.hostActivity = hostActivity;
    }

    public MovieUnlockDialog(Activity hostActivity, Bitmap bitmap, BigCardBean movie) {
        super(hostActivity, R.style.NoBackGroundDialog);
        previewBitmap = bitmap;
        this.hostActivity = hostActivity;
        this.movie = movie;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.b16name_operation;
    }

    /**
     * A GONE panel receives no clicks. So unlockMovie and refreshUnlockState, which both read
     * movie without a null check, are reached only when movie is set.
     */
    private void updateUnlockPanel() {
        if (movie != null) {
            unlockPanel.setVisibility(View.VISIBLE);
            refreshUnlockState();
        } else {
            unlockPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Type "1" entries are keyed by the plain movie id with videofrom 0. Other types use videofrom
     * 2, and their key is the id, then a StringResolver.decode result, then that 2.
     */
    private void unlockMovie() {
        if (TextUtils.equals(movie.getType(), "1")) {
            LocalVideoBean localVideoBean = new LocalVideoBean();
            localVideoBean.movieId = movie.getId();
            localVideoBean.postUrl = movie.getGuide_img();
            localVideoBean.title = movie.getTitle();
            localVideoBean.videofrom = 0;
            // When toggle returns false, nothing on screen changes. When it returns true, the
            // contains check that follows picks which icon and text to show.
            boolean result = DownloadManager3.getInstance().toggle(hostActivity, localVideoBean, true, false);
            if (result) {
                if (DownloadManager3.getInstance().contains(localVideoBean.movieId)) {
                    // In the contained case, a preference flag is set and, for type "1" only, an
                    // RxBus event is posted. The other type's branch sets the flag but posts
                    // nothing.
                    PreferenceUtil.putBoolean2(ResourceUtils.getContext(), TextConstants.PREF_LIST_CHANGED, true);
                    RxBus.getDefault().post(TextConstants.EVENT_LIST_CHANGED);
                    actionButton.setMyImageDrawable(519);
                    statusText.setText(StringResolver.getInstance().getString(1417));
                } else {
                    actionButton.setMyImageDrawable(258);
                    actionButton.setMyImageDrawable(503);
                    statusText.setText(StringResolver.getInstance().getString(1400));
                }
            }
        } else {
            LocalVideoBean localVideoBean = new LocalVideoBean();
            localVideoBean.videofrom = 2;
            // This key must match the one refreshUnlockState builds, which appends the literal "2"
            // where this line appends videofrom, also 2. Changing only one side makes the panel
            // show the wrong state.
            localVideoBean.movieId = movie.getId() + StringResolver.decode(new byte[]{}, new byte[]{3, 81}) + localVideoBean.videofrom;
            localVideoBean.postUrl = movie.getGuide_img();
            localVideoBean.title = movie.getTitle();
            boolean result = DownloadManager3.getInstance().toggle(hostActivity, localVideoBean, true, false);
            if (result) {
                if (DownloadManager3.getInstance().contains(localVideoBean.movieId)) {
                    PreferenceUtil.putBoolean2(ResourceUtils.getContext(), TextConstants.PREF_LIST_CHANGED, true);
                    actionButton.setMyImageDrawable(519);
                    statusText.setText(StringResolver.getInstance().getString(1417));
                } else {
                    actionButton.setMyImageDrawable(503);
                    statusText.setText(StringResolver.getInstance().getString(1400));
                }
            }
        }
    }

    /**
     * Reads the state without changing it, using the same key rules and the same icon and text
     * pairs as unlockMovie: 519 with string 1417 when contained, and 503 with 1400 otherwise.
     */
    private void refreshUnlockState() {
        boolean unlocked;
        if (TextUtils.equals(movie.getType(), "1")) {
            unlocked = DownloadManager3.getInstance().contains(movie.getId());
        } else {
            unlocked = DownloadManager3.getInstance().contains(movie.getId() + StringResolver.decode(new byte[]{}, new byte[]{3, 81}) + "2");
        }
        if (unlocked) {
            actionButton.setMyImageDrawable(519);
            statusText.setText(StringResolver.getInstance().getString(1417));
        } else {
            actionButton.setMyImageDrawable(503);
            statusText.setText(StringResolver.getInstance().getString(1400));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
    }

    @OnClick({R.id.drOw, R.id.djmi, R.id.dEEn, R.id.dlAI, R.id.djnL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dEEn:
            case R.id.drOw:
                dismiss();
                break;
            case R.id.djnL:
            case R.id.dlAI:
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
                break;
            // This branch does not dismiss, so the updated state stays visible. onUnlock runs only
            // after unlockMovie has changed the views.
            case R.id.djmi:
                unlockMovie();
                if (listener != null) {
                    listener.onUnlock();
                }
                break;
        }
    }

    @Override
    public void populateViews() {
        closeButton.setMyImageDrawable(388);
        topBadge.setMyImageDrawable(530);
        androidIdText.setText(AppUtils.getAndroidId(App.getInstance()));
    }

    public void setListener(MovieUnlockListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window cancels the dialog. Cancelling goes through the dismiss
        // override above, so the listener is notified then as well.
        setCanceledOnTouchOutside(true);
        updateUnlockPanel();
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = ScreenUtils.getScreenWidth(context);
        lp.width = width / 5 * 4;
        // The height is MATCH_PARENT while the width is limited, so the window spans the full
        // screen height.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        // previewImage stays null until the views are bound, and this check skips setting the
        // bitmap in that case.
        if (previewImage != null) {
            previewImage.setImageBitmap(previewBitmap);
        }
    }
}
