package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

import me.add1.iris.PageDelegate;

/**
 * A request, posted on EventBus, for the main tabs to open a page: the delegate to show and
 * whether it gets a title bar. tab, when set, names the tab to switch to first.
 */
public class NaviPendingIntent {

    /** The main tabs, by their index in the tab host. */
    public enum Tab {
        ME(0), JOB(1), RESUME(2), MOMENT(3), MESSAGE(4);

        public final int val;

        Tab(int val) {
            this.val = val;
        }
    }

    public final Tab tab;
    public final PageDelegate delegate;
    public final boolean existTitle;

    public NaviPendingIntent(Tab tab, PageDelegate delegate, boolean existTitle) {
        this.tab = tab;
        this.delegate = delegate;
        this.existTitle = existTitle;
    }
}
