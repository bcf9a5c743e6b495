/*
 * Holds a list of ResultBean entries, each made of three plain Strings with accessors and no
 * parsing.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.List;

public class NewClassficationBean {


    /**
     * result : [{"char_name":"A","cn_name":"聆听与说","level":"初中高级"}]
     */

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Values are kept verbatim: level stays one combined string as in the sample, and char_name is
     * not limited to a single character.
     */
    public static class ResultBean {
        /**
         * char_name : A
         * cn_name : 聆听与说
         * level : 初中高级
         */

        private String char_name;
        private String cn_name;
        private String level;

        public String getChar_name() {
            return char_name;
        }

        public void setChar_name(String char_name) {
            this.char_name = char_name;
        }

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
