/*
 * Wraps a list of VideoDetailBean.ResultBean and makes it Parcelable. writeToParcel writes the
 * list, and CREATOR rebuilds an instance through the protected constructor, which reads it back.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewSearchWordBean implements Parcelable {
    private List<VideoDetailBean.ResultBean> result;

    public List<VideoDetailBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<VideoDetailBean.ResultBean> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList sends each element through Parcel.writeValue, so ResultBean must be a type
        // Parcel can write, or writing fails at runtime.
        dest.writeList(this.result);
    }

    public NewSearchWordBean() {
    }

    protected NewSearchWordBean(Parcel in) {
        // readList appends into the list it is given, which is why a fresh ArrayList comes first.
        // The ResultBean class loader lets Parcel find that class while reading.
        this.result = new ArrayList<VideoDetailBean.ResultBean>();
        in.readList(this.result, VideoDetailBean.ResultBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<NewSearchWordBean> CREATOR = new Parcelable.Creator<NewSearchWordBean>() {
        @Override
        public NewSearchWordBean createFromParcel(Parcel source) {
            return new NewSearchWordBean(source);
        }

        @Override
        public NewSearchWordBean[] newArray(int size) {
            return new NewSearchWordBean[size];
        }
    };
}
