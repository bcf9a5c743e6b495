/*
 * Declares the app's HTTP endpoints as a Retrofit interface covering messages, profiles, user
 * videos, follows, likes, labels and topics, notebook collections and the recommendation page.
 * Every method returns a Call of ApiResult wrapping the expected payload type. GET methods put
 * their arguments into the URL through @Path and @Query, while @FormUrlEncoded POST methods send
 * @Field values as a form body. Paths that start with a slash resolve from the host root, and the
 * others resolve relative to the base URL's path, so the two styles give the same URL only when
 * the base URL has no path. The same script appears under more than one method here.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.network;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.PagedList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ResultEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabels;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation at runtime, so each method only describes a request.
 * Nothing reaches the network until the returned Call is executed or enqueued, and a Call can run
 * only once unless it is cloned.
 */
public interface SpokenService {

    /* API 消息 */

    @GET("/api/v1/message/{user_id}/")//查询消息
    Call<ApiResult<MessageEntity>> getMessage(@Path("user_id") String userId,
                                              @Query("msg_type") String msgType,
                                              @Query("choose_end") String chooseEnd,
                                              @Query("is_new") String isNew,
                                              @Query("timestamp") String timestamp
    );

    /**
     * Uses the same user_id path segment as getMessage with "/num" added; the unread count comes
     * back typed as MessageEntity, the same payload class getMessage uses.
     */
    @GET("/api/v1/message/{user_id}/num")//查询未读消息数量
    Call<ApiResult<MessageEntity>> getMessageCount(@Path("user_id") String userId);

    /* API 个人中心 */

    @GET("company/info/{id}")
    Call<ApiResult<PagedList>> getCompany(@Path("id") String id);

    /**
     * Unlike most list calls here, perPage and page are ints, which Retrofit turns into text;
     * perPage 20 and page 3 give "?perpage=20&page=3" after the userId segment.
     */
    @GET("api/v1/user/dynamic/{userId}")
    Call<ApiResult<MomentList>> getMomentList(@Path("userId") String userId,
                                              @Query("perpage") int perPage,
                                              @Query("page") int page);

    /**
     * Overloads getUserWork by argument count: this two-argument form sends create_time and
     * user_id to the community script. getPiecesList names the same script with a leading slash,
     * which resolves to the same URL only when the base URL has no path.
     */
    @GET("v2api/community_GetUserWorks.php")
    Call<ApiResult<VideoList>> getUserWork(@Query("create_time") String create_time, @Query("user_id") String userId);

    /**
     * The three-argument form sends user_id, page and type to the same script with the same
     * queries as getUserPiecesList, so for equal arguments either method builds an identical
     * request.
     */
    @GET("v2api/user_GetUserWorks.php")
    Call<ApiResult<VideoList>> getUserWork(@Query("user_id") String userId, @Query("page") String page, @Query("type") String type);


    /*  ShortVideos */
    @GET("v2api/user_GetUserVideoMsgAll.php")
    Call<ApiResult<VideoList>> getVideo(@Query("user_id") String userId, @Query("video_id") String videoId, @Query("type") String type);

    /**
     * A GET whose payload type is JsonModel.Empty, so callers get nothing beyond what the
     * ApiResult wrapper itself holds; the user name travels in the query string.
     */
    @GET("/v2api/user_VerifyPhoneRegister.php")
    Call<ApiResult<JsonModel.Empty>> setVerifyPhone(@Query("user_name") String userName);

    //用于修改用户信息
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")
    Call<ApiResult<JsonModel.Empty>> setUserBackImage(@Field("user_id") String userId, @Field("user_background_map") String backgroundMap);

    /* API 用户管理 */
    //查询用户信息
    @GET("/v2api/user_GetUserInformation.php")
    Call<ApiResult<UserInfo>> getUserInfo(@Query("user_id") String userId, @Query("self_userid") String self_userid);

    /* API Stagger */
    //关注/取消
    @FormUrlEncoded
    @POST("f2api/user_FollowUser.php")
    Call<ApiResult<JsonModel.Empty>> setFollow(@Field("user_id") String userId,
                                               @Field("follow_user_id") String followUserId,
                                               @Field("type") String type);

    /* API 制作片段 */
    @GET("/v2api/community_GetUserWorks.php")
    Call<ApiResult<VideoList>> getPiecesList(@Query("create_time") String createTime,
                                             @Query("user_id") String userId);

    //获取我的作品列表
    @GET("v2api/user_GetUserWorks.php")
    Call<ApiResult<VideoList>> getUserPiecesList(@Query("user_id") String userId,
                                                 @Query("page") String page,
                                                 @Query("type") String type);

    //删除视频接口
    @FormUrlEncoded
    @POST("v2api/user_DelUserVideo.php")
    Call<ApiResult<JsonModel.Empty>> setDeleteVideo(@Field("video_id") String videoId);

    //统计用户观看上传的片段进度
    @FormUrlEncoded
    @POST("v2api/mainPage_UserWatchVideo.php")
    Call<ApiResult<JsonModel.Empty>> setStatisticPieces(@Field("params") String result);

    //获取关注列表
    @GET("/v2api/community_GetUserFollowVideo.php")
    Call<ApiResult<VideoList>> getFocusList(@Query("user_id") String userId,
                                            @Query("create_time") String create_time);

    //获取关注的最新视频
    @GET("/v2api/community_GetUserFollowNewVideo.php")
    Call<ApiResult<VideoList>> getFocusList(@Query("user_id") String userId);


    /* API 制作 */

    @FormUrlEncoded
    @POST("userApi/comment_VideoSrtFeedback.php")
    Call<ApiResult<JsonModel.Empty>> setStaggerSub(@Field("fb_user_id") String fbUserId,
                                                   @Field("fb_to_videoId") String fbToVideoId,
                                                   @Field("srt_centent") String srtCentent,
                                                   @Field("fb_message") String fbMessage);

    /**
     * Posts one "result" form field, built by the caller, to a script under userApi;
     * setStatisticPieces follows the same one-field pattern with "params" under v2api.
     */
    @FormUrlEncoded
    @POST("userApi/user_RecordUserBehavior.php")
    Call<ApiResult<JsonModel.Empty>> setStatistic(@Field("result") String result);


    /* API 学习 */
    //查询精选课程
    @GET("v2api/mainPage_GetSearchParamPlaylist.php")
    Call<ApiResult<VideoList>> getExerciseSearch(@Query("values") String serachPhase,
                                                 @Query("page") String page,
                                                 @Query("user_id") String userId);

    //创建标签
    @FormUrlEncoded
    @POST("v2api/mainPage_CreateShotLabel.php")
    Call<ApiResult<TopicLabelEntity>> setLabelSearch(@Field("label_name") String labelSearch,
                                                     @Field("user_id") String userId);

    //获取相关标签
    @GET("/v2api/mainPage_SearchShotLabel.php")
    Call<ApiResult<TopicLabels>> getLabelSearch(@Query("label_name") String labelName,
                                                @Query("page") String page);

    //获取热门标签
    @GET("/v2api/mainPage_GetHotLabel.php")
    Call<ApiResult<List<TopicLabelEntity>>> getLabelHot(@Query("topic_name") String topicName);

    //返回热门话题
    @GET("/v2api/mainPage_UserGetTopicHot.php")
    Call<ApiResult<ResultEntity>> getTopicHot(@Query("topic_name") String topicName);

    //创建话题
    @FormUrlEncoded
    @POST("v2api/mainPage_CreateTopicTask.php")
    Call<ApiResult<TopicLabelEntity>> setTopicSearch(@Field("topic_name") String topicSearch,
                                                     @Field("user_id") String userId);

    //搜索相关话题
    @GET("/v2api/mainPage_SearchShotTopic.php")
    Call<ApiResult<TopicLabels>> getTopicSearch(@Query("topic_name") String topicName,
                                                @Query("page") String page);

    //点赞/取消
    @FormUrlEncoded
    @POST("v2api/mainPage_LearnPickVideo.php")
    Call<ApiResult<JsonModel.Empty>> setIsLike(@Field("user_id") String userId,
                                               @Field("video_id") String videoId,
                                               @Field("like_type") String like_type);


    //学习观看视频投币接口
    @FormUrlEncoded
    @POST("v2api/mainPage_ConPickStepOn.php")
    Call<ApiResult<JsonModel.Empty>> setContributeLike(@Field("like_object_id") String likeObjectId,
                                                       @Field("user_id") String userId,
                                                       @Field("like_type") String like_type);


    /********************************************* NoteBook ***************************/

    @GET("/v2api/community_GetUserNotebook.php")
    Call<ApiResult<NoteBookList>> getNoteBookList(@Query("update_time") String updateTime);

    /**
     * Cancels by collection_id and index_type alone, with no user_id field, whereas
     * setUserCollection sends index_type alongside user, content, video, playlist and cn_name
     * fields.
     */
    @FormUrlEncoded
    @POST("/v2api/user_UserCancelCollectionInfo.php")
    Call<ApiResult<JsonModel.Empty>> setCancelUserCollection(@Field("collection_id") String collection_id,
                                                             @Field("index_type") String index_Type);

    /**
     * Retrofit URL-encodes each form value, so content may hold spaces or punctuation without the
     * caller escaping it first.
     */
    @FormUrlEncoded
    @POST("/v2api/user_CreateUserCollection.php")
    Call<ApiResult<JsonModel.Empty>> setUserCollection(@Field("user_id") String userId,
                                                       @Field("content") String content,
                                                       @Field("index_type") String index_Type,
                                                       @Field("video_id") String videoId,
                                                       @Field("playlist_id") String playlist_id,
                                                       @Field("cn_name") String cn_name);

    /***************************** 推荐页 ******************************/
    @GET("/v2api/findPage_GetFindPageBannerInfo.php")
    Call<ApiResult<List<BannerEntity>>> getRecommendBanner(@Query("user_id") String userId);

    /**
     * Returns a single ExerciseEntity rather than a list, and takes difficulty as a string query
     * beside user_id, as the three findPage push calls below also do.
     */
    @GET("/v2api/findPage_DayTopicTask.php")
    Call<ApiResult<ExerciseEntity>> getRecommendTask(@Query("user_id") String userId,
                                                     @Query("difficulty") String difficulty);

    /**
     * 精选专题
     */
    @GET("/v2api/findPage_PushSelected.php")
    Call<ApiResult<VideoList>> getRecommendPieces(@Query("user_id") String userId,
                                                  @Query("difficulty") String difficulty,
                                                  @Query("page") String page);

    /**
     * Takes the same user_id, difficulty and page queries as getRecommendPieces and returns the
     * same VideoList type, calling a different script.
     */
    @GET("/v2api/findPage_PushLikeVideo.php")
    Call<ApiResult<VideoList>> getRecommendFavorite(@Query("user_id") String userId, @Query("difficulty") String difficulty, @Query("page") String page);

    /**
     * Takes the same three queries as the push calls above, but the payload is ExerciseList, so
     * its items are parsed through a different model from the VideoList results.
     */
    @GET("/v2api/findPage_PushPractice.php")
    Call<ApiResult<ExerciseList>> getRecommendExercise(@Query("user_id") String userId,
                                                       @Query("difficulty") String difficulty,
                                                       @Query("page") String page);


    //获取课程视频列表
    @GET("/v2api/mainPage_GetPlaylistVideo.php")
    Call<ApiResult<VideoList>> getExercise(@Query("playlist_id") String id,
                                           @Query("create_time") String updateTime,
                                           @Query("user_id") String userId);

}
