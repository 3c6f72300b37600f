// Stand-in for the Android support library's NestedScrollingChildHelper (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.core.view.NestedScrollingChildHelper) under the old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
