/*
 * A static list of the open sign-in screens. addActivity, also called as register, adds a screen
 * only once and ignores null. finishActivities, also called as finishAll, onLoginSuccess and
 * refresh, finishes each screen that is not already finishing and then empties the list. The list
 * holds strong references to the screens until it is emptied.
 */
package com.priladex.plus.core.account;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the sign-in flow that are open, so that they can all be closed once the user has
 * signed in or left the flow.
 */
public class SessionManager {

    private static final List<Activity> activities = new ArrayList<Activity>();

    public static synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void register(Activity activity) {
        addActivity(activity);
    }

    /** Finishes every open screen of the flow and forgets them. */
    public static synchronized void finishActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after finish means that screens which were already finishing are forgotten as
        // well.
        activities.clear();
    }

    public static void finishAll() {
        finishActivities();
    }

    public static void onLoginSuccess() {
        finishActivities();
    }

    public static void refresh() {
        finishActivities();
    }
}
