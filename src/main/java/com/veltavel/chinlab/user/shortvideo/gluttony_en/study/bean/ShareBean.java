/*
 * Groups the values a share needs: the link, its preview image and, for a playlist, its number,
 * background image and English and Chinese names. Every field is a plain string with no checks.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * What a share shows: the link, its image and the texts of a shared playlist.
 */
public class ShareBean {
    /**
     * Every field stays null until its setter runs. A share of something other than a playlist can
     * leave the playlist fields unset.
     */
    private String share_url;
    private String share_img;
    /**
     * playlist_num is kept as text, so any arithmetic or comparison on it needs a conversion
     * first.
     */
    private String playlist_num;
    private String background_image;
    private String en_name;
    private String cn_name;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getPlaylist_num() {
        return playlist_num;
    }

    public void setPlaylist_num(String playlist_num) {
        this.playlist_num = playlist_num;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }
}
