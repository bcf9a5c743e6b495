package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

/**
 * A row of the local study-time table; nothing writes more than its key yet.
 */
public class UserTimeBean {

    private Long id;

    public UserTimeBean(Long id) {
        this.id = id;
    }

    public UserTimeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
