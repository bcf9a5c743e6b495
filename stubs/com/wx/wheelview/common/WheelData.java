// Stand-in for WheelView of com.wx.wheelview (not served): a named item of a wheel, with its id.
package com.wx.wheelview.common;

public class WheelData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
