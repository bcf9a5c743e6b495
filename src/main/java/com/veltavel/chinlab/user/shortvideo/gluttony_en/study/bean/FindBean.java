/*
 * Carries one entry of a listing as plain data: a name, an int type, a list of
 * VideoDetailBean.ResultBean videos, a playlist descriptor, one user, a list of users and a list
 * of ChannelBean. No method does more than read or replace one field, so nothing ties the fields
 * together. An entry may fill any subset of them: unset references stay null and type stays 0.
 * FindListBean holds these entries in a list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import java.util.List;

public class FindBean {
    private String name;
    /**
     * Uses the nested ResultBean of VideoDetailBean, the same element type NewSearchWordBean
     * keeps, so video items can pass between the two without conversion.
     */
    private List<VideoDetailBean.ResultBean> videoData;
    private PlaylistInfoBean playlistInfo;
    private UserInfoBean userInfo;

    /**
     * The list form of user data lives in a field separate from userInfo. Setting one never
     * changes the other, so code reading a user must know which of the two its source filled.
     */
    public List<UserInfoBean> getUserInfoObject() {
        return userInfoObject;
    }

    public void setUserInfoObject(List<UserInfoBean> userInfoObject) {
        this.userInfoObject = userInfoObject;
    }

    private List<UserInfoBean> userInfoObject;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public PlaylistInfoBean getPlaylistInfo() {
        return playlistInfo;
    }

    public void setPlaylistInfo(PlaylistInfoBean playlistInfo) {
        this.playlistInfo = playlistInfo;
    }

    private List<ChannelBean> channelBeans;

    public List<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public void setChannelBeans(List<ChannelBean> channelBeans) {
        this.channelBeans = channelBeans;
    }

    /**
     * Primitive int, so an entry never given a type reads 0. If 0 is also a meaningful type, an
     * unset value cannot be told apart from it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoDetailBean.ResultBean> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<VideoDetailBean.ResultBean> videoData) {
        this.videoData = videoData;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing FindBean and is created as
     * outer.new PlaylistInfoBean(). Its constructor takes that outer instance as a hidden
     * parameter, so there is no plain no-argument constructor.
     */
    public class PlaylistInfoBean {
        private String playlist_id;
        private String cn_name;

        public String getPlaylist_id() {
            return playlist_id;
        }

        public void setPlaylist_id(String playlist_id) {
            this.playlist_id = playlist_id;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }
    }

    /**
     * Static nested, unlike PlaylistInfoBean, so new FindBean.UserInfoBean() needs no outer
     * instance. Its field names and types match the same-named fields of LoginOrReginBean, but the
     * two classes share no type.
     */
    public static class UserInfoBean {
        private String user_autograph;

        private String user_id;
        private String user_nikename;
        private String user_image;
        private String user_name;
        private int user_works_num;
        private int pick_num;
        private int to_pick_num;
        private int user_follow_num;
        private int user_Fans_num;
        private int pass_video_num;
        private int user_collection_num;
        private int user_per;

        public int getUser_per() {
            return user_per;
        }

        public void setUser_per(int user_per) {
            this.user_per = user_per;
        }

        public String getUser_autograph() {
            return user_autograph;
        }

        public void setUser_autograph(String user_autograph) {
            this.user_autograph = user_autograph;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nikename = user_nikename;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getUser_works_num() {
            return user_works_num;
        }

        public void setUser_works_num(int user_works_num) {
            this.user_works_num = user_works_num;
        }

        public int getPick_num() {
            return pick_num;
        }

        public void setPick_num(int pick_num) {
            this.pick_num = pick_num;
        }

        public int getTo_pick_num() {
            return to_pick_num;
        }

        public void setTo_pick_num(int to_pick_num) {
            this.to_pick_num = to_pick_num;
        }

        public int getUser_follow_num() {
            return user_follow_num;
        }

        public void setUser_follow_num(int user_follow_num) {
            this.user_follow_num = user_follow_num;
        }

        public int getUser_Fans_num() {
            return user_Fans_num;
        }

        public void setUser_Fans_num(int user_Fans_num) {
            this.user_Fans_num = user_Fans_num;
        }

        public int getPass_video_num() {
            return pass_video_num;
        }

        public void setPass_video_num(int pass_video_num) {
            this.pass_video_num = pass_video_num;
        }

        public int getUser_collection_num() {
            return user_collection_num;
        }

        public void setUser_collection_num(int user_collection_num) {
            this.user_collection_num = user_collection_num;
        }
    }
}
