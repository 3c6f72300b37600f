/*
 * Shows a full-width promo sheet anchored to the bottom of the screen, built from a PromoInfo and
 * image URLs, which the user can close only through its buttons. onCreate picks which image view
 * to show and fills the texts from info. show() sizes the window, derives selectedOption from
 * messageType and premium, reports the display and sets two global popup flags, which dismiss()
 * clears. Both action buttons report a click code, then launch the promo target through AppUtils2
 * and dismiss.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.PromoInfo;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class DisableHeadDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dQcX)
    ImageView secondaryPreview;
    @BindView(R.id.dfCz)
    ImageView iconView;
    @BindView(R.id.dHVN)
    LinearLayout optionalLayout;
    @BindView(R.id.dqKN)
    View dividerView;
    @BindView(R.id.dcab)
    RelativeLayout contentBox;
    @BindView(R.id.dlAI)
    ImageView placeholderImage;
    @BindView(R.id.dOzS)
    ImageView previewImage;
    @BindView(R.id.dLzI)
    TextView titleText;
    @BindView(R.id.dRHL)
    TextView subtitleText;
    @BindView(R.id.dREf)
    TextView confirmText;
    @BindView(R.id.dPBW)
    TextView messageText;
    /**
     * Stays empty until show() sets it from messageType and premium. If messageType matches
     * neither value checked there, it stays empty and is reported that way on clicks too.
     */
    String selectedOption = "";
    /**
     * Fixed value sent as the first string of every report this dialog makes.
     */
    String defaultOption = "4";
    private Context context2;
    private String mediaUrl;
    private String imageUrl;
    private String subtitle;
    private String dialogType;
    private String messageType;
    private String placeholderUrl;
    private PromoInfo info;
    private boolean premium = false;

    /**
     * The third String argument is not stored, and imageUrl is not set here.
     */
    public DisableHeadDialog(final Context context, final String mediaUrl, final String unusedText, final String subtitle, final String messageType, final String placeholderUrl, final String dialogType, final boolean premium, final PromoInfo info) {
        super(context, R.style.NoBackGroundDialog);
        this.context2 = context;
        this.mediaUrl = mediaUrl;
        this.subtitle = subtitle;
        this.messageType = messageType;
        this.placeholderUrl = placeholderUrl;
        this.dialogType = dialogType;
        this.premium = premium;
        this.info = info;
    }

    /**
     * drOw closes without reporting. dREf reports code 1 and diYs reports code 4; both then go
     * through trackAndDismiss, so the promo target opens before the dialog closes.
     */
    @OnClick({R.id.drOw, R.id.dREf, R.id.diYs})
    public void onButtonClick(final View view) {
        switch (view.getId()) {
            case R.id.drOw:
                this.dismiss();
                break;
            case R.id.dREf:
                EventReporter.reportIntWithFlag(1, this.defaultOption, this.selectedOption, "");
                this.trackAndDismiss();
                break;
            case R.id.diYs:
                EventReporter.reportIntWithFlag(4, this.defaultOption, this.selectedOption, "");
                this.trackAndDismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.s21disable_head;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Together with onKey consuming every key event, this keeps the dialog open until a button
        // handler calls dismiss().
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);
        // Image priority: imageUrl first, then mediaUrl, otherwise placeholderUrl loaded into the
        // placeholder view with no fallback drawable (0).
        if (!TextUtils.isEmpty(this.imageUrl)) {
            this.placeholderImage.setVisibility(View.GONE);
            this.previewImage.setVisibility(View.VISIBLE);
            ImageLoader2.showImage(this.context, this.previewImage, this.imageUrl, R.drawable.o23rate_guide);
        } else if (!TextUtils.isEmpty(this.mediaUrl)) {
            this.placeholderImage.setVisibility(View.GONE);
            this.previewImage.setVisibility(View.VISIBLE);
            // Matching the first StringResolver value hides the divider and content box and loads
            // only the main preview. Matching the second shows both and loads the same mediaUrl
            // into both previews. For any other dialogType the preview is made visible but nothing
            // is loaded into it.
            if (TextUtils.equals(this.dialogType, StringResolver.decode(new byte[]{52}, new byte[]{4, 30}))) {
                this.dividerView.setVisibility(View.GONE);
                this.contentBox.setVisibility(View.GONE);
                ImageLoader2.loadImage(this.context, this.previewImage, this.mediaUrl, R.drawable.o23rate_guide);
            } else if (TextUtils.equals(this.dialogType, StringResolver.decode(new byte[]{17}, new byte[]{}))) {
                this.dividerView.setVisibility(View.VISIBLE);
                this.contentBox.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(this.context, this.previewImage, this.mediaUrl, R.drawable.o23rate_guide);
                ImageLoader2.loadImage(this.context, this.secondaryPreview, this.mediaUrl, R.drawable.o23rate_guide);
            }
        } else {
            this.placeholderImage.setVisibility(View.VISIBLE);
            this.previewImage.setVisibility(View.GONE);
            ImageLoader2.loadImage(this.context, this.placeholderImage, this.placeholderUrl, 0);
        }
        // The icon is loaded only when info is present and icon1 is non-empty; otherwise iconView
        // keeps its layout drawable.
        if (this.info != null && !TextUtils.isEmpty(this.info.icon1)) {
            ImageLoader2.loadImage(this.context, this.iconView, this.info.icon1, 0);
        }
        this.titleText.setText(this.info.text9);
        this.subtitleText.setText(this.subtitle);
        // message starts empty, and text10 or text11 is appended depending on which resolver value
        // messageType equals. For any other messageType the message view is set to an empty
        // string.
        String message = "";
        if (TextUtils.equals(this.messageType, StringResolver.decode(new byte[]{17}, new byte[]{}))) {
            message += this.info.text10;
        } else if (TextUtils.equals(this.messageType, StringResolver.decode(new byte[]{118}, new byte[]{}))) {
            message += this.info.text11;
        }
        this.messageText.setText(message);
        // k4 "0" shows the optional layout and "1" hides it. Any other value leaves whatever
        // visibility the layout XML gave it.
        if (TextUtils.equals(this.info.k4, "0")) {
            this.optionalLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(this.info.k4, "1")) {
            this.optionalLayout.setVisibility(View.GONE);
        }
        this.confirmText.setText(this.info.bttext2);
    }

    @Override
    public void populateViews() {
    }

    @Override
    public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        // Returning true consumes every key event, including Back, so the dialog never cancels
        // from the keyboard.
        return true;
    }

    @Override
    public void show() {
        // Skips showing while the owning Activity is finishing, since attaching a window to a
        // closing Activity fails. The cast requires the dialog's context to be an Activity.
        if (((Activity) this.context).isFinishing()) {
            return;
        }
        super.show();
        final Window window = this.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, height that wraps the content, placed at the bottom.
        attributes.width = ScreenUtils.getScreenWidth(this.context);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        // Mapping: messageType equal to the first resolver value gives "4" for premium and "1"
        // otherwise. The second value gives "5" or "3". The result is reported right after,
        // together with defaultOption and subtitle.
        if (TextUtils.equals(this.messageType, StringResolver.decode(new byte[]{17}, new byte[]{}))) {
            if (this.premium) {
                this.selectedOption = "4";
            } else {
                this.selectedOption = "1";
            }
        } else if (TextUtils.equals(this.messageType, StringResolver.decode(new byte[]{118}, new byte[]{}))) {
            if (this.premium) {
                this.selectedOption = "5";
            } else {
                this.selectedOption = "3";
            }
        }
        EventReporter.reportThreeStrings(this.defaultOption, this.selectedOption, this.subtitle);
        // The flags are raised only after super.show() succeeds, so an early return above leaves
        // them untouched.
        AppConfig.getInstance().dialogShowing = true;
        App.popupShowing = true;
    }

    @Override
    public void dismiss() {
        // Both flags are cleared on every dismiss path, whether from the close button, an action
        // button or trackAndDismiss's error branch.
        super.dismiss();
        AppConfig.getInstance().dialogShowing = false;
        App.popupShowing = false;
    }

    /**
     * Any Exception from launching the promo target is swallowed, and the dialog still dismisses.
     * A failing launch therefore never leaves the sheet stuck open with the popup flags set.
     */
    private void trackAndDismiss() {
        try {
            AppUtils2.launchAdTarget(this.context, this.info);
            this.dismiss();
        } catch (Exception ex) {
            this.dismiss();
        }
    }
}
