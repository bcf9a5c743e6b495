/*
 * Models the scoring answer as nested plain objects that Gson fills from JSON: an overall score, a
 * list of per-character details, a fluency block with its own overall score, and an integrity
 * score. There are only getters, so the values come from parsing alone.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The scoring engine's answer for one spoken sentence.
 */
public class XSResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A key missing from the JSON leaves an int score at 0, and details or fluency at null, so
         * callers must check the objects before use.
         */
        private int overall;
        private List<DetailsBean> details;
        private FluencyBean fluency;
        private int integrity;

        public int getOverall() {
            return overall;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public FluencyBean getFluency() {
            return fluency;
        }

        public int getIntegrity() {
            return integrity;
        }

        public static class FluencyBean {
            private int overall;

            public int getOverall() {
                return overall;
            }
        }

        public static class DetailsBean {
            /**
             * The JSON key is "char", which is a Java keyword, so the field takes another name and
             * SerializedName maps the key to it.
             */
            @SerializedName("char")
            private String charX;
            private int score;

            public String getCharX() {
                return charX;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
