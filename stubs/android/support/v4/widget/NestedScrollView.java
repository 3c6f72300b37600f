// Stand-in for the Android support library's NestedScrollView (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.core.widget.NestedScrollView) under the old name.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lacks the support NestedScrollView's constructor that also takes a default style attribute.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
