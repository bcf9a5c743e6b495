/*
 * Gson model for one video item, the element type of PiecesList.list. Beyond ids, names, counters
 * and timestamps, it nests three lists and an srt_results object typed by VideoDetailBean. The
 * lists are original subtitles, subtitles, and subjective_questions as StaggerEntity items. Flags
 * such as is_like, is_collection, isPublish and secret are ints, so callers make any non-zero test
 * themselves.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoEntity implements JsonModel {

    /**
     * create_time and update_time are ints, unlike the String create_time in MomentEntity. An int
     * holds at most 2147483647, so a larger number throws while parsing.
     */
    @Expose
    @SerializedName("create_time")
    public int createTime;
    @Expose
    @SerializedName("media_type")
    public int mediaType;
    @Expose
    @SerializedName("user_id")
    public String userId;
    @Expose
    @SerializedName("user_image")
    public String user_image;
    @Expose
    @SerializedName("user_nikename")
    public String nickName;
    @Expose
    @SerializedName("user_per")
    public int user_per;
    @Expose
    @SerializedName("user_desc")
    public String userDesc;
    @Expose
    @SerializedName("user_type")
    public int userType;
    @Expose
    @SerializedName("update_time")
    public int updateTime;
    @Expose
    @SerializedName("video_id")
    public String videoId;
    @Expose
    @SerializedName("contributor_video_id")
    public String contributorVideoId;
    @Expose
    @SerializedName("video_title")
    public String videoTitle;
    /**
     * The video_name key is stored in url, the same key MomentEntity stores in videoName.
     */
    @Expose
    @SerializedName("video_name")
    public String url;
    @Expose
    @SerializedName("video_source_type")
    public int videoSourceType;
    @Expose
    @SerializedName("shoot_type")
    public int shootType;
    @Expose
    @SerializedName("shoot_label")
    public String shootLabel;
    @Expose
    @SerializedName("playlist_id")
    public String playlist_id;
    @Expose
    @SerializedName("playlist_type")
    public String playlist_type;
    @Expose
    @SerializedName("playlist_name")
    public String playlistName;
    @Expose
    @SerializedName("duration")
    public int duration;
    @Expose
    @SerializedName("video_img")
    public String videoImg;
    /**
     * join_user_count, click_num, like, comment, share_num and collection_num are ints that stay 0
     * when their keys are absent.
     */
    @Expose
    @SerializedName("join_user_count")
    public int joinUserCount;
    @Expose
    @SerializedName("click_num")
    public int clickNum;
    @Expose
    @SerializedName("like")
    public int like;
    @Expose
    @SerializedName("comment")
    public int comment;
    @Expose
    @SerializedName("sub_text_post")
    public int subTextPost;
    @Expose
    @SerializedName("share_num")
    public int shareNum;
    @Expose
    @SerializedName("collection_num")
    public int collectionNum;
    @Expose
    @SerializedName("is_like")
    public int isLike;
    @Expose
    @SerializedName("is_collection")
    public int isCollection;
    @Expose
    @SerializedName("task_type")
    public String taskType;
    @Expose
    @SerializedName("task_id")
    public String taskId;
    @Expose
    @SerializedName("task_name")
    public String taskName;
    @Expose
    @SerializedName("task_name_zh")
    public String taskNameZh;
    /**
     * Original and display subtitles are separate lists of SubTextEntity. Either is null when its
     * key is missing.
     */
    @Expose
    @SerializedName("video_original_subtitle")
    public List<SubTextEntity> subTextOriginal;
    @Expose
    @SerializedName("video_subtitle")
    public List<SubTextEntity> subText;
    /**
     * subjective_questions items become StaggerEntity objects, each carrying its own video_id
     * string.
     */
    @Expose
    @SerializedName("subjective_questions")
    public List<StaggerEntity> entities;
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("assist_content")
    public String assistContent;
    @Expose
    @SerializedName("difficulty")
    public String difficulty;
    @Expose
    @SerializedName("cn_topic_name")
    public String cnTopicName;
    @Expose
    @SerializedName("cn_name")
    public String cnName;
    @Expose
    @SerializedName("split")
    public String split;
    /**
     * isPublish is the only camelCase JSON key in this class, and the serialized name must match
     * it exactly.
     */
    @Expose
    @SerializedName("isPublish")
    public int isPublish;

    @Expose
    @SerializedName("secret")
    public int secret;
    @Expose
    @SerializedName("highlight_split")
    public String highlightSplit;
    @Expose
    @SerializedName("old_text")
    public String oldText;
    @Expose
    @SerializedName("assist_num")
    public int assistNum;
    /**
     * srt_results binds straight into VideoDetailBean.ResultBean.SrtResultsBean, so Gson applies
     * that class's field mapping to the nested object.
     */
    @Expose
    @SerializedName("srt_results")
    public VideoDetailBean.ResultBean.SrtResultsBean srt_results;
}
