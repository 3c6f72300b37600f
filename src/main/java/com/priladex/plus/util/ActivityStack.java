/*
 * Keeps a process-wide static list of activities so they can be closed together: callers add an
 * activity when it starts and remove it when it ends, and clear finishes every listed activity
 * before emptying the list. finishActivity closes one activity but leaves it in the list.
 */
package com.priladex.plus.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static List<Activity> activities  = new ArrayList<Activity>();

    public static void addActivity(Activity activity){
        // The contains check keeps each activity in the list at most once, however often it is
        // added.
        if(!activities.contains(activity)){
            activities.add(activity);
        }
    }

    public static void finishActivity(Activity activity){
        if (!activity.isFinishing()){
            activity.finish();
        }
    }

    public static void finishAll() {
        for (Activity activity: activities) {
            if(!activity.isFinishing()){
                activity.finish();
            }
        }
    }

    public static void removeActivity(Activity activity){
        if(activities.contains(activity)){
            activities.remove(activity);
        }
    }

    /** Finishes every tracked activity and forgets them all. */
    public static void clear() {
        finishAll();
        activities.clear();
    }
}
