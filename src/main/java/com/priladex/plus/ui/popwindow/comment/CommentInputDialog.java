/*
 * The DialogFragment supplies a BottomSheetDialog from onCreateDialog and then fills it from
 * onCreateView, in the order DialogFragment calls them. The constructor's hint and text seed the
 * field. Each user edit and the final send go back through the one listener. All state is held in
 * final fields set at construction; nothing is saved to or restored from the Bundle.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.priladex.plus.R;
import com.priladex.plus.util.StringResolver;

/**
 * The bottom sheet where a reply is typed: the hint names whom it answers, every edit is passed on,
 * and the send button hands the text over and closes the sheet.
 */
public class CommentInputDialog extends DialogFragment {

    public interface CommentInputListener {
        void onSubmit(String content);

        void onTextChanged(String content);
    }

    private final String hint;
    private final String text;
    private final CommentInputListener listener;

    /**
     * This is the constructor the system uses when it recreates the fragment. It leaves hint, text
     * and listener null, so the field starts empty and edits and sends reach no one.
     */
    public CommentInputDialog() {
        this(null, null, null);
    }

    public CommentInputDialog(String hint, String text, CommentInputListener listener) {
        this.hint = hint;
        this.text = text;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returning a BottomSheetDialog makes the view from onCreateView appear as a sheet at the
        // bottom of the screen instead of a centered dialog.
        return new BottomSheetDialog(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.r15voice_enabled, parent, false);
        // The view with id dKyc is always hidden in this sheet.
        root.findViewById(R.id.dKyc).setVisibility(View.GONE);
        final EditText input = root.findViewById(R.id.dQQt);
        TextView sendButton = root.findViewById(R.id.dpqk);
        TextView cancelButton = root.findViewById(R.id.dHhw);
        input.setHint(hint);
        input.setText(text);
        // Moves the cursor to the end of the seeded text; for example, text "abc" gives selection
        // 3. A null text leaves the field empty with the cursor at 0.
        input.setSelection(input.getText().length());
        sendButton.setText(StringResolver.getInstance().getString(619));
        cancelButton.setText(StringResolver.getInstance().getString(589));
        // The watcher is added after setText, so seeding the field does not notify the listener;
        // only later edits do.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onTextChanged(s.toString());
            }
        });
        sendButton.setOnClickListener(v -> {
            // The current text is sent as it stands, even when empty. The sheet closes whether or
            // not a listener is set.
            if (listener != null) listener.onSubmit(input.getText().toString());
            dismiss();
        });
        // Cancel closes without calling onSubmit, but any onTextChanged calls already made stay
        // delivered.
        cancelButton.setOnClickListener(v -> dismiss());
        return root;
    }
}
