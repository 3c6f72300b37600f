// Stand-in for AutoSize's me.jessyan.autosize.AutoSizeCompat (the library is not served): sets the density of
// the given resources so that the design width fills the screen width. The design width in dp is the app's
// manifest meta-data "design_width_in_dp"; without it no baseline is set and the density stays as it is.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private static int designWidthInDp = -1;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        int designWidth = designWidthInDp();
        if (resources == null || designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        // The density always comes from the width in these resources' own metrics, whereas
        // AutoSize can base it on the design height instead and takes the screen size from its
        // AutoSizeConfig.
        float density = (float) metrics.widthPixels / designWidth;
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static synchronized int designWidthInDp() {
        if (designWidthInDp < 0) {
            designWidthInDp = 0;
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                ApplicationInfo info = app.getPackageManager()
                        .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
                }
            } catch (Exception ignored) {
                // no application or no meta-data: no baseline
            }
        }
        return designWidthInDp;
    }
}
