/*
 * Groups one playlist's id and name, cn_name_translate, cn_topic_name and its
 * highlight_cn_topic_name variant with a completion flag and a WordBean of captions, all through
 * plain accessors that store and return values unchanged.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;

public class ProgressDataBean {

    private String cn_name_translate;
    private String playlist_id;
    /**
     * is_complete is an int rather than a boolean. It reads 0 when never set, and any other value
     * is stored unchanged.
     */
    private int is_complete;
    private String playlist_name;
    private String cn_topic_name;
    private String highlight_cn_topic_name;

    public String getHighlight_cn_topic_name() {
        return highlight_cn_topic_name;
    }

    public void setHighlight_cn_topic_name(String highlight_cn_topic_name) {
        this.highlight_cn_topic_name = highlight_cn_topic_name;
    }

    public String getCn_topic_name() {
        return cn_topic_name;
    }

    public void setCn_topic_name(String cn_topic_name) {
        this.cn_topic_name = cn_topic_name;
    }

    public String getCn_name_translate() {
        return cn_name_translate;
    }

    public void setCn_name_translate(String cn_name_translate) {
        this.cn_name_translate = cn_name_translate;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }
    /**
     * Although it is declared after the accessors, captions is an ordinary field. It holds the
     * WordBean from the separate study.bean package and stays null until setCaptions is called.
     */
    private WordBean captions;

    public WordBean getCaptions() {
        return captions;
    }

    public void setCaptions(WordBean captions) {
        this.captions = captions;
    }

}
