/*
 * Holder for five word counters (familiarity, listened, skilled, total_word, word) next to a
 * nested response header carrying a code, a message and a timestamp, all reached through plain
 * accessors.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class AddupWordBean {

    /**
     * Stays null until setBaseResponse is called, so read it with a null check before calling
     * getCode or getMessage.
     */
    private BaseResponseBean BaseResponse;
    private int familiarity;
    private int listened;
    private int skilled;
    private int total_word;
    private int word;

    public BaseResponseBean getBaseResponse() {
        return BaseResponse;
    }

    public void setBaseResponse(BaseResponseBean BaseResponse) {
        this.BaseResponse = BaseResponse;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public void setFamiliarity(int familiarity) {
        this.familiarity = familiarity;
    }

    public int getListened() {
        return listened;
    }

    public void setListened(int listened) {
        this.listened = listened;
    }

    public int getSkilled() {
        return skilled;
    }

    public void setSkilled(int skilled) {
        this.skilled = skilled;
    }

    public int getTotal_word() {
        return total_word;
    }

    public void setTotal_word(int total_word) {
        this.total_word = total_word;
    }

    public int getWord() {
        return word;
    }

    public void setWord(int word) {
        this.word = word;
    }

    /**
     * Static nested class, so it can be created without an outer AddupWordBean instance.
     */
    public static class BaseResponseBean {

        private int Code;
        private String Message;
        /**
         * Declared int, so it holds values only up to 2147483647; a larger number does not fit
         * this field.
         */
        private int Timestamp;

        public int getCode() {
            return Code;
        }

        public void setCode(int Code) {
            this.Code = Code;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public int getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }
    }
}
