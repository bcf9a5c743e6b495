package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open activities, newest on top. BaseApplication pushes each activity when it is
 * created and removes it when it is destroyed, so the stack mirrors what is open.
 */
public class FinishActivityManager {
    private static final FinishActivityManager sManager = new FinishActivityManager();
    private final Stack<Activity> mActivityStack = new Stack<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return sManager;
    }

    public synchronized void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public Stack<Activity> getmActivityStack() {
        return mActivityStack;
    }

    /** The activity on top of the stack, or null when none is open. */
    public synchronized Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    public synchronized boolean hasActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every open activity of that class. */
    public synchronized void finishActivity(Class<?> cls) {
        Iterator<Activity> it = mActivityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivity() {
        while (!mActivityStack.isEmpty()) {
            mActivityStack.pop().finish();
        }
    }

    /** Finishes every open activity except those of the given class. */
    public synchronized void finishAllActivityExceptOne(Class<?> cls) {
        Iterator<Activity> it = mActivityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }
}
