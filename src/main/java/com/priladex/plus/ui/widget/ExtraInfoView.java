/*
 * A text view forced to a single line that ends in an ellipsis when cut off. Both constructors
 * call init after super, so these settings override any given in XML attributes.
 */
package com.priladex.plus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The one-line extra information label of a movie row (saved state, tags). */
public class ExtraInfoView extends AppCompatTextView {
    public ExtraInfoView(Context context) {
        super(context);
        init();
    }

    public ExtraInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
