/*
 * Holds a list of playlist entries plus one description and one banner image for the whole list.
 * Each ResultBean gives a cn_name, a playlist_id and a push_level.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/findPage_GetTopicChannelPlaylist.php and
 * findPage_GetIntroductionPlaylist.php answers.
 */
public class TopicChannelPlaylistBean {
    private List<ResultBean> result;
    private String desc;
    private String banner_image;

    public List<ResultBean> getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public static class ResultBean {
        private String cn_name;
        /**
         * A String, not a number, so comparing push levels as text puts "10" before "9".
         */
        private String push_level;
        private String playlist_id;

        public String getCn_name() {
            return cn_name;
        }

        public String getPush_level() {
            return push_level;
        }

        public String getPlaylist_id() {
            return playlist_id;
        }
    }
}
