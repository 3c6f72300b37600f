// Stand-in for the Android support library's ColorUtils (com.android.support, not on Maven Central). The served
// SmartRefreshLayout footer (refresh-footer-ball 2.1.0) is built against the support library; this hands on to
// the same class of AndroidX (androidx.core.graphics.ColorUtils).
package android.support.v4.graphics;

/**
 * Only compositeColors is offered; the support ColorUtils has many more helpers.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
