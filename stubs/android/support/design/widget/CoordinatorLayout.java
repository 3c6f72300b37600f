// Stand-in for the Android support library's CoordinatorLayout (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.coordinatorlayout.widget.CoordinatorLayout) under the old name.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lacks the support CoordinatorLayout's constructor that also takes a default style attribute.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
