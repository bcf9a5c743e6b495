/*
 * Keeps caption state in one lazily created instance for the whole process: the current caption
 * index, the current and location caption lists, and an audio caption string. Callers write
 * through the setters and read the values back elsewhere through getInstance, so every reader sees
 * the last value written by any caller.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NvCaptionBean;

import java.util.ArrayList;

public class CaptionListUtils {

    private static CaptionListUtils instance;
    private int nowCaptionIndex;
    public int getNowCaptionIndex() {
        return nowCaptionIndex;
    }
    public void setNowCaptionIndex(int nowCaptionIndex) {
        this.nowCaptionIndex = nowCaptionIndex;
        Logs.e("nowCaptionIndex:"+nowCaptionIndex);
    }

    private ArrayList<NvCaptionBean> nowCaptionList;
    public ArrayList<NvCaptionBean> getNowCaptionList() {
        return nowCaptionList;
    }
    public void setNowCaptionList(ArrayList<NvCaptionBean> nowCaptionList) {
        this.nowCaptionList=null;
        // The caller's list reference is stored, not a copy, so later changes the caller makes to
        // it are visible to every reader.
        this.nowCaptionList = nowCaptionList;
    }

    private String audioCaption;

    public String getAudioCaption() {
        return audioCaption;
    }

    public void setAudioCaption(String audioCaption) {
        this.audioCaption = audioCaption;
    }

    private ArrayList<NvCaptionBean> locationCaptionList;
    public ArrayList<NvCaptionBean> getLocationCaptionList() {
        return locationCaptionList;
    }
    public void setLocationCaptionList(ArrayList<NvCaptionBean> locationCaptionList) {
        this.locationCaptionList = locationCaptionList;
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static CaptionListUtils getInstance() {
        if (instance == null) {
            synchronized (CaptionListUtils.class) {
                if (instance == null) {
                    instance = new CaptionListUtils();
                }
            }
        }
        return instance;
    }

}
