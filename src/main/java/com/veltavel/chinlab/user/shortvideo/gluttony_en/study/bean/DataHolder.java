/*
 * Holds a list and a PushBean in memory. getInstance returns one shared instance, but the public
 * constructor still allows separate ones.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.ArrayList;

public class DataHolder<T> {

    private static final DataHolder holder = new DataHolder();

    private ArrayList<T> videoLists = new ArrayList<>();
    public PushBean pushBean;

    public DataHolder() {

    }

    /**
     * Returns the live list, not a copy. setData refills this same object, so a reference taken
     * earlier shows the new contents.
     */
    public ArrayList<T> getData() {
        return videoLists;
    }

    public PushBean getPushBean() {
        return pushBean;
    }

    public void setPushBean(PushBean pushBean) {
        this.pushBean=pushBean;
    }

    /**
     * The copy runs on the calling thread, so getData right after this call returns the new
     * contents.
     */
    public void setData(ArrayList<T> data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (videoLists == null) {
                    videoLists = new ArrayList<>();
                }
                // Because the list is cleared first, passing in the list returned by getData
                // leaves it empty. A null argument throws only after the old contents are already
                // gone.
                videoLists.clear();
                videoLists.addAll(data);
            }
        }).run();
    }

    public static DataHolder getInstance() {
        return holder;
    }

}
