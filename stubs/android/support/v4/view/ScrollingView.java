// Stand-in for the Android support library's ScrollingView (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.core.view.ScrollingView) under the old name.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
