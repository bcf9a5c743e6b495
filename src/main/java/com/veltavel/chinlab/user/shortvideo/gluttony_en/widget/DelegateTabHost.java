/*
 * Hosts tab pages as fragments. Each tab pairs a TabSpec with a PageDelegate, and the platform tab
 * change callback, registered on this class itself, calls switchTo. switchTo hides the current
 * fragment and adds or shows the chosen one in one immediate transaction. setup must run before
 * addTab, because addTab needs the context for the empty tab content and the first tab added is
 * switched to at once. The caller's listener is kept aside and called after the switch.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.PageDelegate;

/**
 * A tab host whose tabs are pages: each tab's PageDelegate runs in a DelegateFragment in the
 * content container, created on first selection and hidden while another tab is shown.
 * onActive/onInactive resume or pause the page of the current tab.
 */
public class DelegateTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Per-tab state: the spec's tag, the delegate the page wraps, and the fragment, which is null
     * until the tab is first selected.
     */
    private static final class Tab {
        final String tag;
        final PageDelegate delegate;
        Fragment fragment;

        Tab(String tag, PageDelegate delegate) {
            this.tag = tag;
            this.delegate = delegate;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * The tab whose fragment is shown; null until the first switch.
     */
    private Tab current;
    /**
     * The caller's listener; TabHost's own slot is taken by this class in setup.
     */
    private OnTabChangeListener onTabChangeListener;

    public DelegateTabHost(Context context) {
        super(context, null);
    }

    public DelegateTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The hierarchy is ensured first because super.setup looks up the tab widget and content frame
     * by their ids and fails without them.
     */
    public void setup(Context context, FragmentManager manager, @IdRes int containerId) {
        ensureHierarchy(context);
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // Gives the host the platform tabhost id when the layout set none.
        if (getId() == View.NO_ID) {
            setId(android.R.id.tabhost);
        }
        // Registered through super, so the overridden setter below does not store this class as
        // the caller's listener.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Stored, not passed to TabHost, so every tab change runs through onTabChanged here before
        // the caller hears of it.
        onTabChangeListener = l;
    }

    public void addTab(TabSpec spec, PageDelegate delegate) {
        // A tab shows nothing itself; the real page is the fragment in containerId, so each spec
        // gets an empty view.
        spec.setContent(tag -> {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        });
        // The Tab is added to the list before super.addTab, because the first tab's onTabChanged
        // must find it by tag.
        Tab tab = new Tab(spec.getTag(), delegate);
        tabs.add(tab);
        // The first tab becomes current inside addTab, which reaches onTabChanged.
        super.addTab(spec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tags are compared by equality; if two tabs share a tag, only the first is ever switched
        // to.
        for (Tab tab : tabs) {
            if (tab.tag.equals(tabId)) {
                switchTo(tab);
                break;
            }
        }
        // The caller hears of every change, including one where switchTo returned early.
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    /** Lets the current tab's page resume. */
    public void onActive() {
        setCurrentMaxLifecycle(Lifecycle.State.RESUMED);
    }

    /** Pauses the current tab's page, which then is no longer active. */
    public void onInactive() {
        setCurrentMaxLifecycle(Lifecycle.State.STARTED);
    }

    private void setCurrentMaxLifecycle(Lifecycle.State state) {
        // Skipped once state is saved, since committing a transaction then throws.
        if (current != null && current.fragment != null && !fragmentManager.isStateSaved()) {
            // commitNow applies the cap at once, so onInactive has paused the page by the time the
            // call returns.
            fragmentManager.beginTransaction().setMaxLifecycle(current.fragment, state).commitNow();
        }
    }

    private void switchTo(Tab tab) {
        // Returns without change before setup, when the current tab is chosen again, or after
        // state is saved.
        if (fragmentManager == null || tab == current || fragmentManager.isStateSaved()) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (current != null && current.fragment != null) {
            // Hidden, not removed, so the page keeps its state for when its tab comes back.
            ft.hide(current.fragment);
        }
        if (tab.fragment == null) {
            // Created once per tab, on its first selection, and added under the tab's tag.
            tab.fragment = PageDelegate.DelegateFragment.newInstance(tab.delegate);
            ft.add(containerId, tab.fragment, tab.tag);
        } else {
            ft.show(tab.fragment);
        }
        current = tab;
        // Runs synchronously, so the new page is in place before onTabChanged passes the change
        // on.
        ft.commitNow();
    }

    /**
     * TabHost needs a TabWidget and a tab content frame; a layout without them gets them here.
     */
    private void ensureHierarchy(Context context) {
        // A layout that already has the tab widget is taken as complete.
        if (findViewById(android.R.id.tabs) != null) {
            return;
        }
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        addView(ll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TabWidget tw = new TabWidget(context);
        tw.setId(android.R.id.tabs);
        tw.setOrientation(TabWidget.HORIZONTAL);
        // The tab widget takes its natural height at the top.
        ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        FrameLayout fl = new FrameLayout(context);
        fl.setId(android.R.id.tabcontent);
        // The content frame is zero-sized because the pages live in the separate container given
        // to setup.
        ll.addView(fl, new LinearLayout.LayoutParams(0, 0, 0));
    }
}
