/*
 * Holds the parsed answer of the subtitle-info request: an int status and a list of caption rows,
 * each with start and end times kept as strings, a text field dec, an int type and a focus flag.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of the GET v2api/mainPage_GetUserVideoSrtInfo.php answer.
 */
public class VoiceRecognitonBean implements Serializable {
    /**
     * Has a getter but no setter, so its value comes only from parsing.
     */
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Also Serializable, because serializing the outer bean writes every row of the result list,
     * and a row that could not be serialized would make that fail.
     */
    public static class ResultBean implements Serializable {
        private String start_time;
        private String end_time;
        private String dec;
        private int type;
        private boolean focus;

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isFocus() {
            return focus;
        }

        /**
         * focus can be changed after parsing, unlike status, so a screen can mark a row on the
         * object it already holds.
         */
        public void setFocus(boolean focus) {
            this.focus = focus;
        }
    }
}
