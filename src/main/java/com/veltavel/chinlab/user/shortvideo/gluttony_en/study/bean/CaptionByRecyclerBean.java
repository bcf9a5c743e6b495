/*
 * Carries one caption entry as mutable fields and makes it Parcelable so Android can pass it
 * between components. writeToParcel and the protected Parcel constructor must handle the fields in
 * the same order and with matching types, because a Parcel stores no field names. CREATOR is the
 * hook Android calls to rebuild instances through that constructor.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CaptionByRecyclerBean implements Parcelable {
    private int id;
    private String pinyin;
    private String hanzi;
    private int pinyinIndex;
    private  List<Integer> participleList;
    private  boolean isCheck;
    private  List<String> zidian;//字典对象
    private  List<String> f_pinyin;//分开的拼音
    private  String origin;//分组下标；
    private  String f_hanzi;//分组汉字；
    public int getPinyinIndex() {
        return pinyinIndex;
    }

    public void setPinyinIndex(int pinyinIndex) {
        this.pinyinIndex = pinyinIndex;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public List<String> getF_pinyin() {
        return f_pinyin;
    }

    public void setF_pinyin(List<String> f_pinyin) {
        this.f_pinyin = f_pinyin;
    }

    public String getF_hanzi() {
        return f_hanzi;
    }

    public void setF_hanzi(String f_hanzi) {
        this.f_hanzi = f_hanzi;
    }

    public List<String> getZidian() {
        return zidian;
    }

    public void setZidian(List<String> zidian) {
        this.zidian = zidian;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHanzi() {
        return hanzi;
    }

    public void setHanzi(String hanzi) {
        this.hanzi = hanzi;
    }

    public List<Integer> getParticipleList() {
        return participleList;
    }

    public void setParticipleList(List<Integer> participleList) {
        this.participleList = participleList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public CaptionByRecyclerBean() {
    }

    public static final Creator<CaptionByRecyclerBean> CREATOR = new Creator<CaptionByRecyclerBean>() {
        @Override
        public CaptionByRecyclerBean createFromParcel(Parcel in) {
            return new CaptionByRecyclerBean(in);
        }

        @Override
        public CaptionByRecyclerBean[] newArray(int size) {
            return new CaptionByRecyclerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(pinyin);
        dest.writeString(hanzi);
        dest.writeList(participleList);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeStringList(zidian);
        dest.writeStringList(f_pinyin);
        dest.writeString(origin);
        dest.writeString(f_hanzi);
        dest.writeInt(pinyinIndex);
    }

    protected CaptionByRecyclerBean(Parcel in) {
        id = in.readInt();
        pinyin = in.readString();
        hanzi = in.readString();
        // The list is created before readList fills it, so after unparcelling participleList is an
        // empty list rather than null, even if a null list was written.
        participleList=new ArrayList<Integer>();
         in.readList(participleList,Integer.class.getClassLoader());
        isCheck = in.readByte() != 0;
        // createStringArrayList builds a fresh list and returns null when null was written, so
        // zidian and f_pinyin keep their null state across the Parcel.
        zidian=in.createStringArrayList();
        f_pinyin=in.createStringArrayList();
        origin=in.readString();
        f_hanzi=in.readString();
        pinyinIndex = in.readInt();
    }
}
