/*
 * Holds one account record as plain fields with getters and setters and no logic, so any value set
 * is returned unchanged.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

public class AccountBean {
    /**
     * Both name fields start as empty strings rather than null, so a bean that is never given a
     * name still returns a non-null string. user_id starts null and the int fields start at 0.
     */
    private String user_name = "";
    private String user_nikename = "";
    private String user_id;
    private int area_code;
    private int register_type;
    private int create_time;

    public String getUser_nikename() {
        return user_nikename;
    }

    public void setUser_nikename(String user_nikename) {
        this.user_nikename = user_nikename;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public int getRegister_type() {
        return register_type;
    }

    public void setRegister_type(int register_type) {
        this.register_type = register_type;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
