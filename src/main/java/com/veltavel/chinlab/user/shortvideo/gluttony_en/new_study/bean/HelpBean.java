/*
 * Carries two lists of assist-message records, old and new, and lets the whole structure pass
 * through an Android Parcel. HelpBean writes its old list and then its new list as typed lists.
 * Each element writes its own fields through its writeToParcel, and its Parcel constructor,
 * reached through CREATOR, reads the same fields back in the same order. The two nested classes
 * have identical fields and layouts but are separate types, so each list can only be read back
 * with its own CREATOR.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HelpBean implements Parcelable {

    /**
     * The setters store the given list reference as is, so later changes to the caller's list show
     * up here. Null is allowed and comes back as null after a parcel round trip.
     */
    private List<OldAssistMsgBean> oldAssistMsg;
    private List<NewAssistMsgBean> newAssistMsg;

    public List<OldAssistMsgBean> getOldAssistMsg() {
        return oldAssistMsg;
    }

    public void setOldAssistMsg(List<OldAssistMsgBean> oldAssistMsg) {
        this.oldAssistMsg = oldAssistMsg;
    }

    public List<NewAssistMsgBean> getNewAssistMsg() {
        return newAssistMsg;
    }

    public void setNewAssistMsg(List<NewAssistMsgBean> newAssistMsg) {
        this.newAssistMsg = newAssistMsg;
    }

    /**
     * One entry of oldAssistMsg. Its fields mirror NewAssistMsgBean exactly, but a change to one
     * class's fields or parcel order does not carry over to the other.
     */
    public static class OldAssistMsgBean implements Parcelable {
        private String receive_user_id;
        private String user_id;
        private String user_nikename;
        private String user_image;
        /**
         * is_comment and create_time are plain ints with no range check; any value that is set is
         * written and read back unchanged.
         */
        private int is_comment;
        private String assist_content;
        private String video_id;
        private String video_img;
        private String video_name;
        private int create_time;

        public String getReceive_user_id() {
            return receive_user_id;
        }

        public void setReceive_user_id(String receive_user_id) {
            this.receive_user_id = receive_user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nikename = user_nikename;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public String getAssist_content() {
            return assist_content;
        }

        public void setAssist_content(String assist_content) {
            this.assist_content = assist_content;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors, and none of these fields is one.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is the format. The Parcel constructor must read the same ten values
            // in this order, with strings and ints at the same positions. Swapping is_comment and
            // assist_content, for example, would make readInt consume string data and shift every
            // later field.
            dest.writeString(this.receive_user_id);
            dest.writeString(this.user_id);
            dest.writeString(this.user_nikename);
            dest.writeString(this.user_image);
            dest.writeInt(this.is_comment);
            dest.writeString(this.assist_content);
            dest.writeString(this.video_id);
            dest.writeString(this.video_img);
            dest.writeString(this.video_name);
            dest.writeInt(this.create_time);
        }

        /**
         * No-arg constructor for building a record in code: every String starts null and both ints
         * start at 0.
         */
        public OldAssistMsgBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. It is protected, so
         * outside code normally rebuilds records through CREATOR.
         */
        protected OldAssistMsgBean(Parcel in) {
            this.receive_user_id = in.readString();
            this.user_id = in.readString();
            this.user_nikename = in.readString();
            this.user_image = in.readString();
            this.is_comment = in.readInt();
            this.assist_content = in.readString();
            this.video_id = in.readString();
            this.video_img = in.readString();
            this.video_name = in.readString();
            this.create_time = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances. createFromParcel
         * delegates to the Parcel constructor, and newArray supplies typed arrays when arrays are
         * read.
         */
        public static final Parcelable.Creator<OldAssistMsgBean> CREATOR = new Parcelable.Creator<OldAssistMsgBean>() {
            @Override
            public OldAssistMsgBean createFromParcel(Parcel source) {
                return new OldAssistMsgBean(source);
            }

            @Override
            public OldAssistMsgBean[] newArray(int size) {
                return new OldAssistMsgBean[size];
            }
        };
    }

    /**
     * Has the same ten fields and parcel layout as OldAssistMsgBean, kept as a separate type for
     * the newAssistMsg list.
     */
    public static class NewAssistMsgBean implements Parcelable {
        private String receive_user_id;
        private String user_id;
        private String user_nikename;
        private String user_image;
        private int is_comment;
        private String assist_content;
        private String video_id;
        private String video_img;
        private String video_name;
        private int create_time;

        public String getReceive_user_id() {
            return receive_user_id;
        }

        public void setReceive_user_id(String receive_user_id) {
            this.receive_user_id = receive_user_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_nikename() {
            return user_nikename;
        }

        public void setUser_nikename(String user_nikename) {
            this.user_nikename = user_nikename;
        }

        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public String getAssist_content() {
            return assist_content;
        }

        public void setAssist_content(String assist_content) {
            this.assist_content = assist_content;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The same order rule applies here: keep these writes and the reads in the Parcel
            // constructor below in lockstep.
            dest.writeString(this.receive_user_id);
            dest.writeString(this.user_id);
            dest.writeString(this.user_nikename);
            dest.writeString(this.user_image);
            dest.writeInt(this.is_comment);
            dest.writeString(this.assist_content);
            dest.writeString(this.video_id);
            dest.writeString(this.video_img);
            dest.writeString(this.video_name);
            dest.writeInt(this.create_time);
        }

        public NewAssistMsgBean() {
        }

        protected NewAssistMsgBean(Parcel in) {
            this.receive_user_id = in.readString();
            this.user_id = in.readString();
            this.user_nikename = in.readString();
            this.user_image = in.readString();
            this.is_comment = in.readInt();
            this.assist_content = in.readString();
            this.video_id = in.readString();
            this.video_img = in.readString();
            this.video_name = in.readString();
            this.create_time = in.readInt();
        }

        public static final Parcelable.Creator<NewAssistMsgBean> CREATOR = new Parcelable.Creator<NewAssistMsgBean>() {
            @Override
            public NewAssistMsgBean createFromParcel(Parcel source) {
                return new NewAssistMsgBean(source);
            }

            @Override
            public NewAssistMsgBean[] newArray(int size) {
                return new NewAssistMsgBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        // The nested lists hold no file descriptors, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The old list goes first, then the new one, and the Parcel constructor reads them in that
        // order. A null list is written as a -1 length and comes back null; an empty list comes
        // back empty.
        dest.writeTypedList(this.oldAssistMsg);
        dest.writeTypedList(this.newAssistMsg);
    }

    public HelpBean() {
    }

    protected HelpBean(Parcel in) {
        // createTypedArrayList builds a new ArrayList using each element class's CREATOR, so the
        // restored lists are fresh ArrayList instances whatever list type was written.
        this.oldAssistMsg = in.createTypedArrayList(OldAssistMsgBean.CREATOR);
        this.newAssistMsg = in.createTypedArrayList(NewAssistMsgBean.CREATOR);
    }

    /**
     * Used by Android whenever a HelpBean is read from a Parcel; it only calls the Parcel
     * constructor.
     */
    public static final Creator<HelpBean> CREATOR = new Creator<HelpBean>() {
        @Override
        public HelpBean createFromParcel(Parcel source) {
            return new HelpBean(source);
        }

        @Override
        public HelpBean[] newArray(int size) {
            return new HelpBean[size];
        }
    };
}
