// Stand-in for the Android support library's NestedScrollingParentHelper (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.core.view.NestedScrollingParentHelper) under the old name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
