/*
 * Carries four values: a type, an id string, an int collect flag and a collect id. It implements
 * Parcelable so it can be written into an Android Parcel and rebuilt from one. The public
 * constructor sets all four fields directly. The protected Parcel constructor, reached through
 * CREATOR, rebuilds them in the order writeToParcel wrote them.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ColllectBusBean implements Parcelable {


    /**
     * type : 0初始值 1表示视频 2表示短文
     */

    private int type;
    private String s_id;
    private int is_collect;
    private String collect_id;

    /**
     * Arguments are assigned one to one, with no checks. Null strings are stored as given.
     */
    public ColllectBusBean(int type, String s_id, int is_collect, String collect_id) {
        this.type = type;
        this.s_id = s_id;
        this.is_collect = is_collect;
        this.collect_id = collect_id;
    }

    /**
     * Android locates this static CREATOR field by name when unparceling. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<ColllectBusBean> CREATOR = new Creator<ColllectBusBean>() {
        @Override
        public ColllectBusBean createFromParcel(Parcel source) {
            return new ColllectBusBean(source);
        }

        @Override
        public ColllectBusBean[] newArray(int size) {
            return new ColllectBusBean[size];
        }
    };

    public String getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getS_id() {
        return s_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is int, string, int, string. Reading in any other order would shift
        // values into the wrong fields.
        dest.writeInt(this.type);
        dest.writeString(this.s_id);
        dest.writeInt(this.is_collect);
        dest.writeString(this.collect_id);
    }

    /**
     * Reads type, s_id, is_collect, then collect_id, matching writeToParcel; a new field must be added at the
     * same spot in both.
     */
    protected ColllectBusBean(Parcel in) {
        this.type = in.readInt();
        this.s_id = in.readString();
        this.is_collect = in.readInt();
        this.collect_id = in.readString();
    }
}
