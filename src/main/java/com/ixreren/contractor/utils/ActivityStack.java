package com.ixreren.contractor.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Singleton stack of the open activities. Activities are kept only once pushActivity has been
 * called for them.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private Stack<Activity> activityStack = new Stack<>();

    public static synchronized ActivityStack getScreenManager() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * True when an activity of this class is on the stack.
     */
    public boolean isContainsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void popAllActivitys() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
