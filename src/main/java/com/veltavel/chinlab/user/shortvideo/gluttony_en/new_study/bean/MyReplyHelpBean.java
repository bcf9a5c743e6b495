/*
 * Holds a list of help-reply messages. Unlike most beans in this package it has a setter for the
 * list, so a caller can fill it from messages already held. Each ResultBean can also have its
 * is_new flag changed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the GET v2api/msg_GetUserReplyAssistMsg.php answer; the news list also builds one from
 * the help messages it already holds.
 */
public class MyReplyHelpBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable, so entries can go into a Bundle or Intent extra. Each field it holds is a
     * String, a boolean or a long, so default serialization covers all of them.
     */
    public static class ResultBean implements Serializable {
        private String video_id;
        private boolean is_new;
        private String user_image;
        private String user_nikename;
        private String video_img;
        private long create_time;
        private String assist_content;
        private String video_name;

        public String getVideo_id() {
            return video_id;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }

        public String getUser_image() {
            return user_image;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public String getVideo_img() {
            return video_img;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getAssist_content() {
            return assist_content;
        }

        public String getVideo_name() {
            return video_name;
        }
    }
}
