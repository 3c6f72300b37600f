/*
 * Collects a line of text in an EditText that is prefilled from setInitialText, with cancel and
 * confirm buttons that call an optional InputListener and dismiss. In onCreate the field gets its
 * prefill and a touch listener that clears the text when a touch ends over the right compound
 * drawable. Confirm passes the field's current text without trimming. setInitialText only has an
 * effect if it is called before onCreate runs.
 */
package com.priladex.plus.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;

public class TextInputDialog extends BaseDialog {

    @BindView(R.id.dKyc)
    TextView titleText;
    @BindView(R.id.dQQt)
    EditText inputField;
    @BindView(R.id.dHhw)
    TextView cancelButton;
    @BindView(R.id.dpqk)
    TextView confirmButton;
    private InputListener listener;
    /**
     * Applied only in onCreate, so a value set after the dialog was first created does not reach
     * the field.
     */
    private String initialText;





    @OnClick(R.id.dHhw)
    public void onCancelClicked() {
        if (listener != null) listener.onCancel();
        dismiss();
    }

    @OnClick(R.id.dpqk)
    public void onConfirmClicked() {
        // Passes the text as typed: it may be empty, and unlike the prefill it is not trimmed.
        if (listener != null) listener.onConfirm(inputField.getText().toString());
        dismiss();
    }


    @Override
    public void populateViews() {
        // Title and input hint use the same string id, so they show the same text.
        confirmButton.setText(StringResolver.getInstance().getString(619));
        cancelButton.setText(StringResolver.getInstance().getString(589));
        titleText.setText(StringResolver.getInstance().getString(553));
        inputField.setHint(StringResolver.getInstance().getString(553));
    }

    public void setInitialText(String inputInitialText) {
        initialText = inputInitialText;
    }

    public TextInputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);

        // Skips a null value and one that is only whitespace. For example, "  abc  " becomes
        // "abc", and setSelection(3) puts the cursor after its last character.
        if(inputField != null && initialText != null && !TextUtils.isEmpty(initialText.trim())){
            inputField.setText(initialText.trim());
            inputField.setSelection(initialText.trim().length());
        }

        // Clears the input when the right compound drawable is tapped.
        inputField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom in that order, so index
                // 2 is the right drawable.
                final int DRAWABLE_RIGHT = 2;

                Drawable drawableRight =  inputField.getCompoundDrawables()[DRAWABLE_RIGHT];
                // With no right drawable there is no clear zone, so every touch is left to the
                // EditText.
                if (drawableRight == null) {
                    return false;
                }
                // Acting only on ACTION_UP clears the text once per tap, when the finger lifts.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The clear zone starts at width minus right padding minus drawable width. For
                // example, 600 - 20 - 48 = 532, so a lift at x = 540 clears the text and one at x
                // = 500 does not.
                if (event.getX() > inputField.getWidth() - inputField.getPaddingRight() -
                        drawableRight.getIntrinsicWidth()) {
                    inputField.setText("");
                }
                // Always returns false, even after clearing, so the EditText still handles the
                // touch for focus, cursor and the keyboard.
                return false;
            }
        });
    }




    @Override
    public void show() {
        // The cast needs the constructor's Context to be an Activity; a finishing activity gets no
        // dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Divides before multiplying: a width of 1080 gives 216 * 4 = 864.
        attributes.width = ScreenUtils.getScreenWidth(context) / 5 * 4;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(attributes);
        dialogWindow.setGravity(Gravity.CENTER);

    }

    public void onOpened() {}

    public void onClosed() {}

    @Override
    public int getLayoutRes() {
        return R.layout.r15voice_enabled;
    }

    public interface InputListener {

        void onCancel();

        void onConfirm(String text);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }
}
