/*
 * Models a letter-grouped word list as read-only nested data: each ResultBean pairs a char_name
 * with its words, and each WordsBean pairs a cn_name with a playlist_id.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

/**
 * Data of the GET v2api/findPage_GetWordsPlaylist.php answer.
 */
public class ClassficationBean {
    /**
     * Has no setter, so outside code can only read this list, and it is null until the field is
     * filled.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String char_name;
        private List<WordsBean> words;

        public String getChar_name() {
            return char_name;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public static class WordsBean {
            private String cn_name;
            private String playlist_id;

            public String getCn_name() {
                return cn_name;
            }

            public String getPlaylist_id() {
                return playlist_id;
            }
        }
    }
}
