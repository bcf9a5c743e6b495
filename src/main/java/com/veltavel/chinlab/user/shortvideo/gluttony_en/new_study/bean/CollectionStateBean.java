/*
 * Plain holder for a collection id, a content string and an int flag. Each is exposed through a
 * getter and setter with no checks or conversion.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

public class CollectionStateBean {

    private String collection_id;
    private String content;
    /**
     * This is a primitive int rather than a boolean, so it reads as 0 when never set; this class
     * does not define what its values mean.
     */
    private int is_collection;

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
