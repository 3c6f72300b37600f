/*
 * The Application subclass stores itself in a static field in onCreate. Until then getInstance(),
 * g() and getContext() return null, and afterwards they return that same object; getAppContext()
 * is the only accessor that checks for null. onCreate also counts this launch in AppConfig and
 * registers default header and footer factories for pull-to-refresh. The public static fields are
 * mutable state that screens set and read across the whole process, with no synchronization.
 */
package com.priladex.plus.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.priladex.plus.core.manager.config.AppConfig;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The Application: holds the process-wide instance and the flags the screens set while the app runs.
 */
public class App extends Application {

    private static App instance;

    /** Values kept for the life of the process. */
    public static final Map<String, Object> cache = new HashMap<String, Object>();

    public static Activity homeActivity;
    public static boolean homeStarted;
    public static boolean launchedFromTools;
    public static boolean statusSynced;
    public static boolean rateClicked;
    public static boolean popupShowing;

    // Flags that tell the next return to the foreground what to skip.
    public static boolean showAd = true;
    public static boolean showAdOnResume = true;
    public static boolean showResumeAd = true;
    public static boolean resumeFlag = true;
    public static boolean resumeLock = true;
    public static boolean resumeCheck = true;
    public static boolean externalLinkOpened;
    public static boolean openedExternalLink;
    public static boolean adLinkOpened;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that the rest of onCreate and everything that runs later see an instance
        // that is not null.
        instance = this;
        // onCreate runs once per process, so this adds one for each cold start of the app.
        AppConfig.getInstance().incrementLaunchCount();
        // The pull-to-refresh layouts name no header or footer: SmartRefreshLayout 1.x, which the code was written
        // for, made these by default; 2.x makes them only when they are registered.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new BezierRadarHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
    }

    public static App getInstance() {
        return instance;
    }

    public static App g() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }
}
