/*
 * Holds one mutable list row whose fields are each set through a setter and read back unchanged.
 * Nothing here checks that type agrees with which of letter, context or playlist_id is filled.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

/**
 * One row of a letter-grouped word list: type 1 is a letter header, type 2 an entry.
 */
public class ClassficationAdapterBean {
    private String letter;
    /**
     * Stays 0 until setType is called, which is neither of the two row kinds.
     */
    private int type;
    private String context;
    private String playlist_id;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }

    public String getPlaylist_id() {
        return playlist_id;
    }

    public void setPlaylist_id(String playlist_id) {
        this.playlist_id = playlist_id;
    }
}
