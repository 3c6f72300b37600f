/*
 * A single eagerly created instance reaches everything through App.getContext(), so it can be used
 * only after App.onCreate has set that instance. Each call reads the preferences again rather than
 * keeping them.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.priladex.plus.base.App;

/**
 * Gives the ad module the application context and its app key. The key is a setting (SharedPreferences
 * "oads", key "app_key"), empty until set.
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return App.getContext().getApplicationContext();
    }

    public SharedPreferences getSettings() {
        return getContext().getSharedPreferences("oads", Context.MODE_PRIVATE);
    }

    public String getAppKey() {
        return getSettings().getString("app_key", "");
    }
}
