// Stand-in for the Android support library's ViewCompat (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.core.view.ViewCompat) under the old name.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
    protected ViewCompat() {
    }
}
