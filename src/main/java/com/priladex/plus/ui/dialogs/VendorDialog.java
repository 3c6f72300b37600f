/*
 * Presents a category as a bottom sheet. The category travels in the fragment arguments, and
 * onCreateView reads it to fill the title, message, button label and a loaded icon. onStart gives
 * the sheet a color background, wraps it to its content and opens it fully expanded. The close
 * icon dismisses the sheet, while the OK row only forwards its click to a listener set through
 * setOnClickListener and does not dismiss by itself.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.CategoryInfo;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ImageLoader2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VendorDialog extends DialogFragment {

    /**
     * The key under which the category is both stored in and read back from the arguments bundle.
     */
    private static final String ARG_CATEGORY = "category";

    private CategoryInfo category;
    /**
     * Held only on this instance, not in the arguments. When it is null, OK clicks do nothing.
     */
    private View.OnClickListener listener;

    /**
     * Needed by the fragment framework for recreation. Saved arguments are restored then, so
     * onCreateView can still read the category.
     */
    public VendorDialog() {
    }

    /**
     * The category goes in as a Serializable, so it survives in the bundle when the fragment's
     * state is saved.
     */
    public VendorDialog(CategoryInfo category) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_CATEGORY, category);
        setArguments(args);
    }

    /**
     * Returns two thirds of the display height, for example 1920 - 1920 / 3 = 1280 pixels.
     */
    protected int getPeekHeight() {

        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog, which onStart relies on when it
        // casts getDialog().
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {

        // requireArguments throws IllegalStateException when no arguments were set, as happens if
        // the no-argument constructor is used directly.
        category = (CategoryInfo) requireArguments().getSerializable(ARG_CATEGORY);
        View root = inflater.inflate(R.layout.i13setup_vendor, parent, false);

        LinearLayout content = root.findViewById(R.id.dCOX);
        IconImageView iconClose = root.findViewById(R.id.dbvU);
        TextView labelTitle = root.findViewById(R.id.dGAN);
        TextView labelMessage = root.findViewById(R.id.dgZX);
        IconImageView iconVendor = root.findViewById(R.id.dFna);
        LinearLayout btnOk = root.findViewById(R.id.djOU);
        TextView labelOk = root.findViewById(R.id.dMfS);
        IconImageView iconOk = root.findViewById(R.id.dRFE);

        content.setVisibility(View.VISIBLE);
        iconClose.setVisibility(View.VISIBLE);

        // The three text getters fill title, message and button label in that order.
        labelTitle.setText(category.getT1());
        labelMessage.setText(category.getT2());
        labelOk.setText(category.getT3());
        ImageLoader2.loadImage(iconVendor, category.getIcon());

        iconClose.setMyImageDrawable(654);
        iconOk.setMyImageDrawable(656);

        // Only the close icon dismisses. The OK row leaves dismissal to whatever listener was set.
        iconClose.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // By onStart the fragment's view sits inside the dialog, so the sheet container can be
        // looked up.
        BottomSheetDialog bottomDialog = (BottomSheetDialog) getDialog();

        FrameLayout bottomSheet = bottomDialog.getDelegate().findViewById(R.id.design_bottom_sheet);

        // If the container is not found, the sheet keeps its default background, height and state.
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(getResources().getColor(R.color.aAS));
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

            // WRAP_CONTENT lets the sheet be only as tall as its content.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomSheet.setLayoutParams(layoutParams);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(-2);
            // Starting expanded shows the whole sheet at once instead of stopping at a peek
            // height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
