/*
 * Models a caption line as several string fields plus a list of SgmtBean segments, each carrying
 * offsets, word data, a nested PonBean and a running score. All three classes are Serializable and
 * declare the same serialVersionUID constant, so stored objects stay readable as long as each
 * class's fields stay compatible. @SerializedName marks JSON keys that Gson maps onto Java fields
 * with different names.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CaptionsBean implements Serializable {
    private static final long serialVersionUID = -7370909438225653390L;

    private String record_path;
    private String st;
    private String et;
    private String tx;
    private List<SgmtBean> sgmt;

    public String getRecord_path() {
        return record_path;
    }

    public void setRecord_path(String record_path) {
        this.record_path = record_path;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getEt() {
        return et;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public List<SgmtBean> getSgmt() {
        return sgmt;
    }

    public void setSgmt(List<SgmtBean> sgmt) {
        this.sgmt = sgmt;
    }

    /**
     * SgmtBean must itself be Serializable, since serializing a CaptionsBean walks into its sgmt
     * list and throws NotSerializableException on any element that is not.
     */
    public static class SgmtBean implements Serializable {
        private static final long serialVersionUID = -7370909438225653390L;
        /**
         * Gson reads and writes these two fields under the hyphenated keys start-offset and
         * end-offset, which are not valid Java identifiers.
         */
        @SerializedName("start-offset")
        private int start_offset;
        @SerializedName("end-offset")
        private int end_offset;
        private int symbol;
        private String word;
        private List<Integer> combos;
        private int collected;
        private String realWord;
        private String collection_id;
        private float wordDifficulty;
        private String lemma;
        private String lowerWord;
        private int evaluationXS;
        private PonBean pon;
        private int score;
        /**
         * Counts accepted setScore calls and nothing resets it. As a plain non-transient field it
         * is saved with the object, so the two-call limit carries across Java serialization.
         */
        private int score_count;
        public int getScore() {
            return score;
        }

        /**
         * Adds to the stored score instead of replacing it, caps the sum at 100, and accepts at
         * most two calls; later calls return with no change. Example: starting from 0,
         * setScore(60) gives 60, setScore(70) gives min(100, 130) = 100, and a third setScore(10)
         * is ignored. A negative argument lowers the score, because only the upper bound is
         * clamped.
         */
        public void setScore(int score) {
            if (score_count >= 2) return;
            this.score = Math.min(100, this.score + score);
            score_count++;
        }

        public int getEvaluationXS() {
            return evaluationXS;
        }

        public void setEvaluationXS(int evaluationXS) {
            this.evaluationXS = evaluationXS;
        }

        public String getLowerWord() {
            return lowerWord;
        }

        public void setLowerWord(String lowerWord) {
            this.lowerWord = lowerWord;
        }

        private List<String> prop;

        public String getLemma() {
            return lemma;
        }

        public void setLemma(String lemma) {
            this.lemma = lemma;
        }

        public float getWordDifficulty() {
            return wordDifficulty;
        }

        public void setWordDifficulty(float wordDifficulty) {
            this.wordDifficulty = wordDifficulty;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(String collection_id) {
            this.collection_id = collection_id;
        }
        /**
         * Nested inside SgmtBean and Serializable for the same reason SgmtBean is. It stores only
         * the three strings uk, us and defaultX.
         */
        public static class PonBean implements Serializable {
            private static final long serialVersionUID = -7370909438225653390L;
            private String uk;
            private String us;

            public String getUk() {
                return uk;
            }

            public void setUk(String uk) {
                this.uk = uk;
            }

            public String getUs() {
                return us;
            }

            public void setUs(String us) {
                this.us = us;
            }
            /**
             * default is a Java keyword, so the JSON key default is mapped onto the field
             * defaultX.
             */
            @SerializedName("default")
            private String defaultX;

            public String getDefaultX() {
                return defaultX;
            }

            public void setDefaultX(String defaultX) {
                this.defaultX = defaultX;
            }
        }
        private List<String> des;

        public int getEnd_offset() {
            return end_offset;
        }

        public void setEnd_offset(int end_offset) {
            this.end_offset = end_offset;
        }

        public int getStart_offset() {
            return start_offset;
        }

        public void setStart_offset(int start_offset) {
            this.start_offset = start_offset;
        }

        public List<Integer> getCombos() {
            return combos;
        }

        public void setCombos(List<Integer> combos) {
            this.combos = combos;
        }

        public int getCollected() {
            return collected;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public String getRealWord() {
            return realWord;
        }

        public void setRealWord(String realWord) {
            this.realWord = realWord;
        }

        public int getSymbol() {
            return symbol;
        }

        public void setSymbol(int symbol) {
            this.symbol = symbol;
        }

        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }


        public PonBean getPon() {
            return pon;
        }

        public void setPon(PonBean pon) {
            this.pon = pon;
        }

        public List<String> getProp() {
            return prop;
        }

        public void setProp(List<String> prop) {
            this.prop = prop;
        }

        public List<String> getDes() {
            return des;
        }

        public void setDes(List<String> des) {
            this.des = des;
        }

        public List<Integer> getRalt() {
            return ralt;
        }

        public void setRalt(List<Integer> ralt) {
            this.ralt = ralt;
        }

        /**
         * ralt is declared below its accessors, which Java allows because fields are visible
         * throughout the class body.
         */
        private List<Integer> ralt;
    }
}
