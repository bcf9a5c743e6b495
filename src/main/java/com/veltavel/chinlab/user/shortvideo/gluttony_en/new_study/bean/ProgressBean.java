/*
 * Describes the progress of one task as a type, a task name, two int counts (fenmu and fenzi) and
 * a branch type. It can be written to an Android Parcel and rebuilt from one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgressBean implements Parcelable {

    private int type;
    private String taskName;
    /**
     * Both counts default to 0 and their setters accept any int, so no ordering or relation
     * between fenmu and fenzi is enforced here.
     */
    private int fenmu;
    private int fenzi;
    private int branch_type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getFenmu() {
        return fenmu;
    }

    public void setFenmu(int fenmu) {
        this.fenmu = fenmu;
    }

    public int getFenzi() {
        return fenzi;
    }

    public void setFenzi(int fenzi) {
        this.fenzi = fenzi;
    }

    public int getBranch_type() {
        return branch_type;
    }

    public void setBranch_type(int branch_type) {
        this.branch_type = branch_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, string, int, int, int. The Parcel constructor must read in this
        // same sequence, or later fields pick up the wrong values. taskName may be null, because
        // writeString and readString carry null.
        dest.writeInt(this.type);
        dest.writeString(this.taskName);
        dest.writeInt(this.fenmu);
        dest.writeInt(this.fenzi);
        dest.writeInt(this.branch_type);
    }

    public ProgressBean() {
    }

    protected ProgressBean(Parcel in) {
        this.type = in.readInt();
        this.taskName = in.readString();
        this.fenmu = in.readInt();
        this.fenzi = in.readInt();
        this.branch_type = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel routes to the Parcel constructor,
     * and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<ProgressBean> CREATOR = new Creator<ProgressBean>() {
        @Override
        public ProgressBean createFromParcel(Parcel source) {
            return new ProgressBean(source);
        }

        @Override
        public ProgressBean[] newArray(int size) {
            return new ProgressBean[size];
        }
    };
}
