package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

/**
 * One tracked user action, kept in the local table until it is uploaded. The caller sets the
 * action id and the JSON of its ActionParamsBean; the constructor stamps session, sequence and
 * time, so build a new instance per action.
 */
public class UserActionBean {

    private Long id;
    private String action_id;
    private String param;
    private int session_id;
    private int sequence;
    /**
     * Whole seconds since the epoch.
     */
    private long create_time;

    /**
     * Each call takes the next number of the day's sequence and stores the session in
     * PublicResource, as UserNewActionBean does for the new actions.
     */
    public UserActionBean() {
        this.session_id = Config.session_id;
        this.sequence = Config.sequence_id++;
        this.create_time = System.currentTimeMillis() / 1000;
        PublicResource.getInstance().setSessionIdCount(session_id);
        PublicResource.getInstance().setSessionIdTime(create_time * 1000);
    }

    /**
     * A stored row as read back by the DAO; it stamps nothing.
     */
    public UserActionBean(Long id, String action_id, String param, int session_id, int sequence, long create_time) {
        this.id = id;
        this.action_id = action_id;
        this.param = param;
        this.session_id = session_id;
        this.sequence = sequence;
        this.create_time = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getSession_id() {
        return session_id;
    }

    public void setSession_id(int session_id) {
        this.session_id = session_id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
