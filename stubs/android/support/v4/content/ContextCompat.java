// Stand-in for the Android support library's ContextCompat (com.android.support, not on Maven Central). The served
// SmartRefreshLayout kernel (refresh-layout-kernel 2.1.0) is built against the support library; this is the same
// class of AndroidX (androidx.core.content.ContextCompat) under the old name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
