/*
 * Bundles eight view references for one item: the outer RelativeLayout, three ImageViews, three
 * TextViews and a MultiImageView. It holds no data of its own. Setters store view references and
 * getters hand them back so values can be bound to them, and each getter returns null until its
 * setter has been called.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.MultiImageView;

/**
 * 发现页绑定数据的viewBean
 */

public class FoundAdapterViewBean {

    /**
     * 最外层View 点击时用到
     */
    private RelativeLayout all_view;
    /**
     * playlist_type  1 类型判断，是否显示右上角图标
     */
    private ImageView playlist_type;
    /**
     *  绑定标题 name
     */
    private TextView name;
    /**
     *  播放量  video_play_count
     */
    private TextView video_play_count;
    /**
     *  是否收藏 iv_collect
     */
    private ImageView iv_collect;
    /**
     *  头像icon_list
     */
    private MultiImageView icon_list;
    /**
     *  视频数量   video_count
     */
    private TextView video_count;

    /**
     * 立即参与标志
     */
    private ImageView now_join;

    /**
     * Getters return the stored reference itself, so anything done through it acts on the live
     * view.
     */
    public RelativeLayout getAll_view() {
        return all_view;
    }

    /**
     * Setters simply replace the stored reference and do nothing to the view held before.
     */
    public void setAll_view(RelativeLayout all_view) {
        this.all_view = all_view;
    }

    public ImageView getPlaylist_type() {
        return playlist_type;
    }

    public void setPlaylist_type(ImageView playlist_type) {
        this.playlist_type = playlist_type;
    }

    public TextView getName() {
        return name;
    }

    public void setName(TextView name) {
        this.name = name;
    }

    public TextView getVideo_play_count() {
        return video_play_count;
    }

    public void setVideo_play_count(TextView video_play_count) {
        this.video_play_count = video_play_count;
    }

    public ImageView getIv_collect() {
        return iv_collect;
    }

    public void setIv_collect(ImageView iv_collect) {
        this.iv_collect = iv_collect;
    }

    public MultiImageView getIcon_list() {
        return icon_list;
    }

    /**
     * Stores the MultiImageView as given, with no null check.
     */
    public void setIcon_list(MultiImageView icon_list) {
        this.icon_list = icon_list;
    }

    public TextView getVideo_count() {
        return video_count;
    }

    public void setVideo_count(TextView video_count) {
        this.video_count = video_count;
    }

    public ImageView getNow_join() {
        return now_join;
    }

    public void setNow_join(ImageView now_join) {
        this.now_join = now_join;
    }
}
