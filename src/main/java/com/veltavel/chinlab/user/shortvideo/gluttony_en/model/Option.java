/*
 * Defines a selectable choice with display content, text for filter lists and an id, implemented
 * once from a single string and once from JSON read by Gson.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public interface Option {
    String getContent();
    String getFilterContent();
    String getId();

    /**
     * Uses the one string it was given as content, filter content and id alike.
     */
    class StringOption implements Option {
        @NonNull
        private String mS;

        public static StringOption obtain(@NonNull String s) {
            return new StringOption(s);
        }

        private StringOption(String s) {
            mS=s;
        }

        @Override
        public String getContent() {
            return mS;
        }

        @Override
        public String getFilterContent() {
            return mS;
        }

        @Override
        public String getId() {
            return mS;
        }
    }

    /**
     * Gson fills these fields from the JSON keys id, text and job_count.
     */
    class RegularOption implements Option {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("job_count")
        public int jobCount;

        @Override
        public String getContent() {
            return text;
        }

        @Override
        public String getFilterContent() {
            // Adds the count only when it is positive: text "Design" with jobCount 4 gives "Design
            // (4) " with a trailing space, while 0 or less gives the text alone.
            return jobCount <=0?text:text + " (" + jobCount +") ";
        }

        @Override
        public String getId() {
            return id;
        }

        public int getJobCount() {
            return jobCount;
        }

        /**
         * Copies id and text only, so the copy's jobCount is 0 and its filter content is the bare
         * text.
         */
        @NonNull
        @Override
        public RegularOption clone() {
            RegularOption regularOption = new RegularOption();
            regularOption.id = id;
            regularOption.text = text;
            return regularOption;
        }
    }
}
