/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit turns each annotated method
 * into a request and resolves the relative path against the base URL of whichever Retrofit
 * instance creates the proxy. GET methods put their arguments in the query string or the path.
 * Form-encoded POST and PUT methods send theirs as body fields, and path-only methods carry
 * everything in the URL. Nearly every method returns an RxJava Observable around BaseResult, so
 * nothing is sent until something subscribes, and each new subscription sends the request again;
 * getToken alone returns a Call. Several methods share one endpoint and differ only in which
 * fields they send.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.PersonalCenterEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AccessTokenAli;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AddupWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.AssistContentBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectDataResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectStateResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityNoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayDateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.DayTopicTaskBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ExperienceLevelBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.GetInviteLinkBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.HotTopicBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.InviteRecordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.JoinNumBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LabelShortBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LevelWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LevelWordProgressBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MedalBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MedalShowBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MessageCountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MessageRed;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MoreRecommendVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NewClassficationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NewsMessageBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NextCreditBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.NoteListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.OtherStatisticsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PlayListDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ProgressResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushLikeVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushPracticeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushSelectedBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.QiuNiuTokenBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.RecordResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ShowCommentAppBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.SignInBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.StudyTimeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TargetListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TodayBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicChannelPlaylistBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TopicTagAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UpdateUserVideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserIntegralStatusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserProGressInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserTimeLineBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VideoIdBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.AccountBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ChannelResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CollectionWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentIdBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FansListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.FindListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LikeCommentMessageList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.LoginOrReginBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.MessageList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchUserBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.NewSearchWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SchoolListBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.ShareBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.SonBeanList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TaskDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.TokenBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UpBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserBunBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoRelationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoSingleBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {


    /**** 查询视频 ****/
    @GET("api/v1/qiniu/upload_token/{zh}")                      //获取七牛云上传token
    Observable<BaseResult<QiuNiuTokenBean>> getUploadToken(@Path("zh") String zh);
    /**
     * PUT with a form body: both ids go into the URL path, and the subtitle text, media_type and
     * sub_edit_delete travel as form fields. Retrofit URL-encodes path values, so an id that
     * contains a slash is escaped rather than splitting the path.
     */
    @FormUrlEncoded
    @PUT("api/v1/leaning_end/{user_id}/video/{video_id}/subtitle")                     //更新字幕
    Observable<BaseResult> updataCaption(@Path("user_id") String user_id,
                                         @Path("video_id") String video_id,
                                         @Field("video_subtitle") String video_subtitle,
                                         @Field("media_type") String media_type,
                                         @Field("sub_edit_delete") String sub_edit_delete);
    /**
     * Sends only user_id and no video id, and the subtitle data comes back as VoiceRecognitonBean.
     */
    @GET("v2api/mainPage_GetUserVideoSrtInfo.php")                     //获取字幕信息
    Observable<BaseResult<VoiceRecognitonBean>> getCaption(@Query("user_id") String user_id);

    /**
     * Takes no arguments, so every subscription sends an identical request; to get a fresh value,
     * subscribe again.
     */
    @GET("v2api/user_GetAssistContent.php")
    Observable<BaseResult<AssistContentBean>> getAssistContent();

    /**
     * Unlike getUploadToken, this route has no path segment; both return QiuNiuTokenBean, from
     * different routes.
     */
    @GET("api/v1/qiniu/video_token_zh")
    Observable<BaseResult<QiuNiuTokenBean>> getQiuNiuToken();                     //获取七牛云token

    /**
     * Message list for one user: user_id fills the path, and msg_type, choose_end, is_new and
     * timestamp go in the query. It shares the api/v1/message/{user_id} prefix with
     * getMessageCount, which returns the count, and readMessage, which marks a message_type as
     * read.
     */
    @GET("api/v1/message/{user_id}/")
    Observable<BaseResult<NewsMessageBean>> getNewsMessage(@Path("user_id") String user_id,@Query("msg_type")String msg_type,@Query("choose_end")String choose_end, @Query("is_new")String is_new, @Query("timestamp")String timestamp);

    /**
     * Sends an sms_code together with the same user_name key that getPhoneCode sends; the result
     * is a raw BaseResult with no typed data.
     */
    @GET("v2api/user_InspectPhoneCode.php")
    Observable<BaseResult> inspectPhoneCode(@Query("user_name") String user_name, @Query("sms_code") String sms_code);

    /**
     * GET under api/v2/point with only the user id in the path; getNewUserIntegral reads
     * api/v2/point/{user_id} without the obtain segment and returns TaskInfoBean instead.
     */
    @GET("api/v2/point/obtain/{user_id}")
    Observable<BaseResult> getTodayIntegral(@Path("user_id") String user_id);

    /**
     * The only form field is user_id, and it is POSTed rather than sent as a query.
     */
    @FormUrlEncoded
    @POST("userApi/user_GetAccountInfo.php")                         //用户手机或邮箱
    Observable<BaseResult<UserBunBean>> getAccountInfo(@Field("user_id") String user_id);

    /**
     * Both user_id and level are path segments, so neither may be null; a level of "3" yields
     * api/v1/user/core_indicator/{id}/3.
     */
    @GET("api/v1/user/core_indicator/{user_id}/{level}")
    Observable<BaseResult<AddupWordBean>> addupWord(@Path("user_id") String user_id, @Path("level") String level);

    /**
     * The two int parameters are primitives, so they are always sent; Retrofit writes them as
     * text, and perpage 20 with page 2 becomes perpage=20&page=2. The path key here is userId, not
     * the user_id used by most other routes.
     */
    @GET("api/v1/user/dynamic/{userId}")
    Observable<BaseResult<PersonalCenterEntity>> personalMoment(@Path("userId") String userId, @Query("perpage") int perpage, @Query("page") int page);

    @POST("userApi/user_LearnGetAppVersion.php")                     //获取app版本号
    @FormUrlEncoded
    Observable<BaseResult<UpBean>> getAppVersion(@Field("version_device") String version_device, @Field("app_type") String app_type, @Field("version_type") String version_type);

    /**
     * Returns MessageCountBean for the same user path that getNewsMessage lists and readMessage
     * updates.
     */
    @GET("api/v1/message/{user_id}/num")
    Observable<BaseResult<MessageCountBean>> getMessageCount(@Path("user_id") String user_id);

    /**
     * Returns the same FansListBean payload as getFollowUserList and getFansUserList, but POSTs
     * only user_id.
     */
    @FormUrlEncoded
    @POST("userApi/user_GetPullBlackList.php")                       //获取列入黑名单的明细
    Observable<BaseResult<FansListBean>> getPullBlackList(@Field("user_id") String user_id);

    /**
     * Follow list for user_id. create_time and follow_user_id are sent alongside it, and is_learn
     * is the one key that the fan list does not take.
     */
    @GET("f2api/user_GetFollowUserList.php")                         //关注列表
    Observable<BaseResult<FansListBean>> getFollowUserList(@Query("user_id") String user_id, @Query("create_time") String create_time, @Query("follow_user_id") String follow_user_id,@Query("is_learn") String is_learn);

    /**
     * Takes the same keys as getFollowUserList except is_learn; a null create_time or
     * follow_user_id is simply left out of the query.
     */
    @GET("f2api/user_GetFansUserList.php")                          //粉丝列表
    Observable<BaseResult<FansListBean>> getFansUserList(@Query("user_id") String user_id, @Query("create_time") String create_time, @Query("follow_user_id") String follow_user_id);

    /**
     * Sends difficulty as a query string. The same UserIntegralStatusBean also comes from
     * getUserIntergral, which puts the user and difficulty in the path instead.
     */
    @GET("v2api/user_DayGetUserPoint.php")
    Observable<BaseResult<UserIntegralStatusBean>> getDatUserPoint(@Query("user_id") String user_id, @Query("difficulty") String difficulty);

    /**
     * level and is_cover are query keys, while the user id stays in the path.
     */
    @GET("api/v1/user/level_knowledge/{user_id}")
    Observable<BaseResult<LevelWordProgressBean>> getLevelKnowledge(@Path("user_id") String user_id, @Query("level") String level, @Query("is_cover")String is_cover);

    /**
     * Same path shape as getLevelKnowledge but under level_world, with flag and type queries; it
     * returns LevelWordBean rather than the progress bean.
     */
    @GET("api/v1/user/level_world/{user_id}")
    Observable<BaseResult<LevelWordBean>> getLevelWord(@Path("user_id") String user_id, @Query("level") String level, @Query("flag") String flag, @Query("type") String type);

    /**
     * Lookup by a single key, returning ExperienceLevelBean.
     */
    @GET("v2api/user_GetUserExperienceInfo.php")
    Observable<BaseResult<ExperienceLevelBean>> getExperienceLevel(@Query("user_id") String user_id);

    /**
     * timestamp is a path segment here, not a query value, so it must be non-null and is escaped
     * like any other path value.
     */
    @GET("api/v1/user/everyday_learn_info/{user_id}/{timestamp}")
    Observable<BaseResult<DayDateBean>> everydayLearnInfo(@Path("user_id") String user_id, @Path("timestamp") String timestamp);

    /**
     * GET with only a path parameter; the user id alone defines the request.
     */
    @GET("api/v1/user/other_statistics/{user_id}")
    Observable<BaseResult<OtherStatisticsBean>> getOtherStatistics(@Path("user_id") String user_id);

    /**
     * Keyed by user and difficulty, like getDatUserPoint, and returns DayTopicTaskBean.
     */
    @GET("v2api/findPage_DayTopicTask.php")
    Observable<BaseResult<DayTopicTaskBean>> getDayTopicTask(@Query("user_id") String user_id, @Query("difficulty") String difficulty);

    /**
     * Sends no parameters at all, and its payload type is VideoDetailBean, the same type many of
     * the video list calls use.
     */
    @GET("v2api/user_GetUserDifficulty.php")
    Observable<BaseResult<VideoDetailBean>> getUserDifficulty();

    /**
     * Sends five query keys: difficulty, playlist_type, playlist_ids, page and user_id. page is a
     * String, so the caller formats the number, for example "1". It returns ProgressResultBean,
     * like GetUserProGressBranchDetails, which lacks playlist_ids.
     */
    @GET("v2api/user_GetUserProGressBranchDetailsNoComplete.php")
    Observable<BaseResult<ProgressResultBean>> getNoComplete(@Query("difficulty") String difficulty, @Query("playlist_type") String playlist_type, @Query("playlist_ids") String playlist_ids, @Query("page") String page, @Query("user_id") String user_id);

    /**
     * Although the name starts with set, this POST returns a VideoDetailBean page, keyed by the
     * difficulty and page form fields.
     */
    @POST("userApi/enLearnEndVideo_GetLevelVideoIds.php")            //获取视频列表
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> setLevel(@Field("difficulty") String difficulty, @Field("page") String page);

    /**
     * Form POST returning CommentAllBean; getVideoHotNewComment sends the same two keys as a GET
     * query to a v2api route.
     */
    @POST("userApi/enLearnEndVideo_GetVideoHotComment.php")          //用户点赞评论列表
    @FormUrlEncoded
    Observable<BaseResult<CommentAllBean>> getVideoHotComment(@Field("user_id") String user_id, @Field("video_id") String video_id);

    /**
     * Looks up a VideoIdBean by the video_name query value.
     */
    @GET("api/v1/user/learning_video/video_name")
    Observable<BaseResult<VideoIdBean>> getUploadVideoId(@Query("video_name")String video_name);

    /**
     * GET counterpart of getVideoHotComment, with the same user_id and video_id keys but a
     * different route.
     */
    @GET("v2api/mainPage_GetVideoHotComment.php")          //用户点赞评论列表
    Observable<BaseResult<CommentAllBean>> getVideoHotNewComment(@Query("user_id") String user_id, @Query("video_id") String video_id);

    /**
     * Sends only video_id; the reply is an untyped BaseResult.
     */
    @POST("userApi/enLearnEndVideo_VideoRecommendCount.php")         //点推荐数
    @FormUrlEncoded
    Observable<BaseResult> videoRecommendCount(@Field("video_id") String video_id);

    /**
     * The wire key videoIds is camelCase, unlike most keys here. The one-argument getUserVideoPro
     * posts to this same route with only videoIds.
     */
    @POST("userApi/enLearnEndVideo_GetUserVideoRecommend.php")       //点播列表
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> getNewVideoDetail(@Field("videoIds") String videoIds, @Field("user_id") String user_id);

    /**
     * The Java parameter is called videoIds, but the form key is video_id. The payload type is the
     * nested VideoDetailBean.ResultBean, not the whole VideoDetailBean.
     */
    @FormUrlEncoded
    @POST("userApi/enLearnEndVideo_GetVideoId.php")
    Observable<BaseResult<VideoDetailBean.ResultBean>> findCollectionVideo(@Field("video_id") String videoIds);

    /**
     * Form POST keyed by user, difficulty and type; getPushUserVideo sends the same three plus
     * playlist_mode to a v2api route.
     */
    @POST("userApi/enLearnEndVideo_GetPushUserVideoIds.php")         //推送视频列表
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> getVideoList(@Field("user_id") String user_id, @Field("difficulty") String difficulty, @Field("type") String type);

    /**
     * Adds playlist_mode to the fields that getVideoList sends, and returns the same
     * VideoDetailBean.
     */
    @POST("v2api/mainPage_PushUserVideo.php")
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> getPushUserVideo(@Field("user_id") String user_id, @Field("difficulty") String difficulty, @Field("type") String type, @Field("playlist_mode") String playlist_mode);

    /**
     * Sends three form fields: user_id, self_userid and video_id. getUserVideoProNew sends the
     * same three as a GET query, and the one-argument overload below goes to a different route.
     */
    @POST("userApi/enLearnEndVideo_GetUserVideoRelationPro.php")     //点播
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> getUserVideoPro(@Field("user_id") String user_id, @Field("self_userid") String self_userid, @Field("video_id") String video_id);

    /**
     * The lowercase videoids key carries the argument named video_id. getVideoDetailNew sends the
     * same id as videoids but sends the caller under user_id instead of self_userid.
     */
    @POST("userApi/enLearnEndVideo_GetVideoPro.php")                 //提交点播
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> getVideoDetail(@Field("videoids") String video_id, @Field("self_userid") String self_userid);

    /**
     * Query-string counterpart of getVideoDetail; the argument named self_userid is sent under the
     * user_id key.
     */
    @GET("v2api/mainPage_GetVideoMsgAll.php")
    Observable<BaseResult<VideoDetailBean>> getVideoDetailNew(@Query("videoids") String video_id, @Query("user_id") String self_userid);


    /**
     * Returns VideoRelationBean for a caller, another user and a video, all three sent as form
     * fields.
     */
    @POST("userApi/enLearnEndVideo_GetUserRelation.php")            //点赞头像等
    @FormUrlEncoded
    Observable<BaseResult<VideoRelationBean>> findRelation(@Field("self_userid") String self_userid, @Field("user_id") String user_id, @Field("video_id") String video_id);

    @POST("userApi/enLearnEndUser_LearnExplainVideo.php")            //解释视频
    Observable<BaseResult<VideoSingleBean>> explainVideo();

    /**
     * Paged by a page form field and returns CollectionWordBean; getCollection posts only user_id
     * to a different route and returns the same payload type.
     */
    @POST("userApi/enLearnEndUser_GetCollection.php")            //获取收藏词列表
    @FormUrlEncoded
    Observable<BaseResult<CollectionWordBean>> getNewCollection(@Field("user_id") String user_id, @Field("page") String page);

    /**
     * Single user_id field; the reply carries no typed data.
     */
    @POST("userApi/enLearnEndUser_SetPushVideoIds.php")              //设置推送
    @FormUrlEncoded
    Observable<BaseResult> setPushVideoIds(@Field("user_id") String user_id);

    /**
     * Sends difficulty and type along with the user id; the result has no typed payload.
     */
    @POST("userApi/user_SetUpLevel.php")                     //设置用户等级
    @FormUrlEncoded
    Observable<BaseResult> setUserLevel(@Field("user_id") String user_id, @Field("difficulty") String difficulty, @Field("type") String type);

    /**
     * Sends five form fields: like_object and like_object_id, plus like_type and tag_id, with the
     * user id. The result is typed as VideoBean.
     */
    @POST("userApi/comment_PickStepOn.php")                          //视频详情点赞
    @FormUrlEncoded
    Observable<BaseResult<VideoBean>> commentPickStepOn(@Field("like_object") String like_object, @Field("like_object_id") String like_object_id, @Field("user_id") String user_id, @Field("like_type") String like_type, @Field("tag_id") String tag_id);

    /**
     * The argument small_titles goes out under the word key.
     */
    @POST("userApi/enLearnEndUser_GetUserCollectionWorld.php")       //是否收藏词
    @FormUrlEncoded
    Observable<BaseResult> isCollection(@Field("user_id") String user_id, @Field("word") String small_titles);

    /**
     * The parameter is called user_id, but its value is sent as the word query; no user key is
     * sent at all.
     */
    @GET("v2api/user_GetCollectionWord.php")               //获取收藏词详情
    Observable<BaseResult<WordBean>> getCollectionWord(@Query("word") String user_id);

    /**
     * Here word carries the argument named user_id, and user_id carries the one named user_name,
     * so pass the word first and the user second.
     */
    @GET("v2api/user_GetUserCollectionWord.php")               //获取用户收藏词详情
    Observable<BaseResult<WordBean>> getUserCollectionWord(@Query("word") String user_id, @Query("user_id") String user_name);

    /**
     * The argument titles is sent as word, together with user_id and video_id.
     */
    @POST("userApi/enLearnEndUser_Collection.php")                      //收藏词
    @FormUrlEncoded
    Observable<BaseResult> collection(@Field("user_id") String user_id, @Field("word") String titles, @Field("video_id") String video_id);

    /**
     * Needs only user_id and word; unlike collection, it sends no video_id.
     */
    @POST("userApi/enLearnEndUser_CancelCollection.php")             //取消收藏词
    @FormUrlEncoded
    Observable<BaseResult> cancelCollection(@Field("user_id") String user_id, @Field("word") String word);

    /**
     * course_id is sent under the content key. index_type travels with it, and
     * getUserCollectionInfo, createUserCollection and userCancelCollectionInfo send the same
     * index_type key.
     */
    @GET("v2api/user_GetUserIsCollection.php")
    Observable<BaseResult<CollectStateResultBean>> getUserIsCollection(@Query("user_id") String user_id, @Query("content") String course_id, @Query("index_type") String index_type);

    /**
     * Paged list that takes the same index_type key as getUserIsCollection.
     */
    @GET("v2api/user_GetUserCollectionInfo.php")
    Observable<BaseResult<CollectDataResult>> getUserCollectionInfo(@Query("user_id") String user_id, @Query("page") String page, @Query("index_type") String index_type);

    /**
     * Single user_id query returning StudyTimeBean.
     */
    @GET("v2api/user_GetUserLearnTime.php")
    Observable<BaseResult<StudyTimeBean>> getUserLearnTime(@Query("user_id") String user_id);

    /**
     * GET with only a path parameter, so a null user id makes the call throw before anything is
     * sent.
     */
    @GET("api/v1/sign_in/sign_in_info/{user_id}")
    Observable<BaseResult<SignInBean>> getUserSignIn(@Path("user_id") String user_id);

    /**
     * Single user_id query returning TodayBean.
     */
    @GET("v2api/user_GetDayNotebookSituation.php")
    Observable<BaseResult<TodayBean>> getDayNotebookSituation(@Query("user_id") String user_id);

    /**
     * Sends three query keys: credit_type and name along with the user id.
     */
    @GET("v2api/user_GetUserCreditOne.php")
    Observable<BaseResult<MedalShowBean>> getUserCreditOne(@Query("user_id") String user_id, @Query("credit_type") String credit_type, @Query("name") String name);

    /**
     * tl_badge_id and ky_badge_id are passed through unchanged as query values; if either is null,
     * it is left out.
     */
    @GET("v2api/user_GetUserNextCredit.php")
    Observable<BaseResult<NextCreditBean>> getUserNextCredit(@Query("user_id") String user_id, @Query("tl_badge_id") String tl_badge_id, @Query("ky_badge_id") String ky_badge_id);

    /**
     * Form POST; getUserInfoNew sends the same two keys as a GET query to a different route.
     */
    @FormUrlEncoded
    @POST("v2api/user_GetUserInfo.php")
    Observable<BaseResult<LoginOrReginBean>> getUserInfo(@Field("user_id") String user_id, @Field("self_userid") String self_userid);

    /**
     * GET counterpart of getUserInfo, returning the same LoginOrReginBean.
     */
    @GET("v2api/user_GetUserInformation.php")
    Observable<BaseResult<LoginOrReginBean>> getUserInfoNew(@Query("user_id") String user_id, @Query("self_userid") String self_userid);

    /**
     * Query-string counterpart of the three-argument getUserVideoPro, with the same user_id,
     * self_userid and video_id keys.
     */
    @GET("v2api/mainPage_GetUserVideoPro.php")
    Observable<BaseResult<VideoDetailBean>> getUserVideoProNew(@Query("user_id") String user_id, @Query("self_userid") String self_userid, @Query("video_id") String video_id);

    /**
     * Form POST with a single field named key; returns SchoolListBean.
     */
    @FormUrlEncoded
    @POST("userApi/user_GetSchoolName.php")
    Observable<BaseResult<SchoolListBean>> getSchoolName(@Field("key") String key);

    /**
     * Sends the same word and user_id fields as findDictionary but goes to the plain
     * SearchDictionary route.
     */
    @POST("userApi/comment_SearchDictionary.php")                    //搜索字典
    @FormUrlEncoded
    Observable<BaseResult<WordBean>> SearchDictionary(@Field("word") String word, @Field("user_id") String user_id);

    /**
     * Same fields and WordBean payload as SearchDictionary, but posted to the SearchDictionaryEn
     * route.
     */
    @POST("userApi/comment_SearchDictionaryEn.php")                    //搜索字典
    @FormUrlEncoded
    Observable<BaseResult<WordBean>> findDictionary(@Field("word") String word, @Field("user_id") String user_id);

    /**
     * Returns MedalBean for a user; getUserCreditOne narrows the lookup by credit_type and name.
     */
    @GET("v2api/user_GetUserCreditAll.php")
    Observable<BaseResult<MedalBean>> getUserCreditAll(@Query("user_id") String user_id);

    /**
     * Java overload of getUserVideoPro by arity only. This form posts just videoIds to the
     * GetUserVideoRecommend route that getNewVideoDetail uses, while the three-argument form goes
     * to a different route.
     */
    @POST("userApi/enLearnEndVideo_GetUserVideoRecommend.php")
    @FormUrlEncoded
    Observable<BaseResult<VideoDetailBean>> getUserVideoPro(@Field("videoIds") String video_id);

    /**
     * The only method that returns a Retrofit Call. It runs with execute() for a blocking result
     * or enqueue() for a callback. A Call instance runs once, so use clone() to retry, and on
     * Android keep execute() off the main thread.
     */
    @POST("userApi/user_GetToken.php")                              //获取token
    @FormUrlEncoded
    Call<BaseResult<TokenBean>> getToken(@Field("user_id") String user_id, @Field("session_key") String session_key);

    /**
     * Single user_name query returning LoginOrReginBean, the payload that every login and register
     * call here shares.
     */
    @GET("v2api/user_UserLoginJson.php")
    Observable<BaseResult<LoginOrReginBean>> loginNew(@Query("user_name") String user_name);

    /**
     * The argument named with is sent under accessToken, and difficulty and invite_user_id go with
     * it. A null invite_user_id is left out of the query.
     */
    @GET("v2api/user_PhoneNumberAuth.php")
    Observable<BaseResult<LoginOrReginBean>> onKeyLogin(@Query("accessToken") String with, @Query("difficulty") String difficulty,@Query("invite_user_id") String invite_user_id);

    /**
     * Takes only device_type and returns AccessTokenAli.
     */
    @GET("v2api/user_GetLoginKey.php")
    Observable<BaseResult<AccessTokenAli>> getLoginKey(@Query("device_type") String device_type);

    /**
     * Registers by POSTing user_name and difficulty as form fields, and returns the same
     * LoginOrReginBean as the login calls.
     */
    @FormUrlEncoded
    @POST("v2api/user_UserRegisterJson.php")
    Observable<BaseResult<LoginOrReginBean>> toRegister(@Field("user_name") String user_name, @Field("difficulty") String difficulty);

    /**
     * GET with user_name only; the result is untyped, so callers can read only BaseResult itself.
     */
    @GET("v2api/user_VerifyPhoneRegister.php")
    Observable<BaseResult> verifyPhoneRegister(@Query("user_name") String user_name);

    @POST("userApi/user_VerifyRegister.php")                        //验证手机邮箱是否注册
    @FormUrlEncoded
    Observable<BaseResult<BaseResult>> verifyIphone(@Field("user_name") String user_name);

    /**
     * Sends user_name as its only query key; the result has no typed data.
     */
    @GET("v2api/user_SendPhoneCode.php")
    Observable<BaseResult> getPhoneCode(@Query("user_name") String user_name);

    /**
     * Same two fields as pullBlack, sent to the cancel route; getPullBlackList reads the resulting
     * list.
     */
    @FormUrlEncoded
    @POST("userApi/user_CancelPullBlack.php")                        //移除黑名单
    Observable<BaseResult> CancelPullBlack(@Field("user_id") String user_id, @Field("black_user_id") String black_user_id);

    /**
     * user_id is the acting user and black_user_id the other user; both are required form fields
     * for the request to mean anything.
     */
    @FormUrlEncoded
    @POST("userApi/user_PullBlack.php")                              //移入黑名单
    Observable<BaseResult> pullBlack(@Field("user_id") String user_id, @Field("black_user_id") String black_user_id);

    /**
     * 私信
     **/
    @FormUrlEncoded
    @POST("userApi/message_FindMessageSystem.php")                  //私信展示
    Observable<BaseResult<MessageList>> findMessageSystem(@Field("user_id") String user_id, @Field("newsType") String type, @Field("time") String times, @Field("choose_end") String choose_end, @Field("send_language") String send_language, @Field("is_userMessageTime") String is_userMessageTime);

    /**
     * Takes the same six form keys as findMessageSystem but goes to a different route; the
     * argument named send_id is sent under newsType.
     */
    @FormUrlEncoded
    @POST("userApi/message_FindMessage.php")                        //私信信息列表
    Observable<BaseResult<MessageList>> findMessage(@Field("user_id") String user_id, @Field("newsType") String send_id, @Field("time") String times, @Field("choose_end") String choose_end, @Field("send_language") String send_language, @Field("is_userMessageTime") String is_userMessageTime);

    /**
     * Form POST. userNewShareVideo and learnUserShareVideo send the same keys as GET queries to
     * v2api routes, and learnUserShareVideo leaves out is_subtitle.
     */
    @FormUrlEncoded
    @POST("userApi/user_UserShareVideo.php")                        //分享接口
    Observable<BaseResult<ShareBean>> userShareVideo(@Field("video_id") String video_id, @Field("share_type") String share_type, @Field("user_id") String user_id, @Field("platform") String platform, @Field("is_subtitle")String is_subtitle);

    /**
     * GET form of userShareVideo with identical keys, including is_subtitle, returning ShareBean.
     */
    @GET("v2api/mainPage_GetContributionVideoUrl.php")
    Observable<BaseResult<ShareBean>> userNewShareVideo(@Query("video_id") String video_id, @Query("share_type") String share_type, @Query("user_id") String user_id, @Query("platform") String platform, @Query("is_subtitle")String is_subtitle);

    /**
     * Sends the share keys without is_subtitle.
     */
    @GET("v2api/user_LearnUserShareVideo.php")
    Observable<BaseResult<ShareBean>> learnUserShareVideo(@Query("video_id") String video_id, @Query("share_type") String share_type, @Query("user_id") String user_id, @Query("platform") String platform);

    /**
     * Paged by channel_id and page; getIntroductionPlaylist returns the same
     * TopicChannelPlaylistBean and takes only page.
     */
    @GET("v2api/findPage_GetTopicChannelPlaylist.php")
    Observable<BaseResult<TopicChannelPlaylistBean>> GetTopicChannelPlaylist(@Query("channel_id") String channel_id, @Query("page") String page);

    /**
     * Sends only page; page numbers are passed as strings such as "1".
     */
    @GET("v2api/findPage_GetIntroductionPlaylist.php")
    Observable<BaseResult<TopicChannelPlaylistBean>> getIntroductionPlaylist(@Query("page") String page);

    /**
     * Takes no arguments and returns TopicTagAllBean.
     */
    @GET("v2api/findPage_GetTopicTagAll.php")
    Observable<BaseResult<TopicTagAllBean>> GetTopicTagAll();

    /**
     * Returns the same payload as getNoComplete but takes no playlist_ids, and user_id comes first
     * in the argument order.
     */
    @GET("v2api/user_GetUserProGressBranchDetails.php")
    Observable<BaseResult<ProgressResultBean>> GetUserProGressBranchDetails(@Query("user_id") String user_id, @Query("difficulty") String difficulty, @Query("playlist_type") String playlist_type, @Query("page") String page);

    /**
     * The second key here is create_time rather than a page number.
     */
    @GET("v2api/mainPage_GetPlaylistVideo.php")
    Observable<BaseResult<UserVideoMsgListBean>> getPlaylistVideo(@Query("playlist_id") String playlist_id, @Query("create_time") String create_time, @Query("user_id") String user_id);

    /**
     * getPlayListPeople calls this same route with only playlist_id and gets an untyped result.
     */
    @GET("v2api/mainPage_GetPlaylistPeople.php")
    Observable<BaseResult<JoinNumBean>> getPlaylistPeople(@Query("user_id") String user_id, @Query("playlist_id") String playlist_id);

    /**
     * Shares its route with getPlaylistShareWordUrl. The two differ only in the first key:
     * playlist_id here, cn_name there.
     */
    @GET("v2api/user_SharePlaylist.php")
    Observable<BaseResult<ShareBean>> getPlaylistShareTopicUrl(@Query("playlist_id") String playlist_id, @Query("playlist_type") String playlist_type, @Query("share_type") String share_type, @Query("user_id") String user_id, @Query("platform") String platform);

    /**
     * Same route and remaining four keys as getPlaylistShareTopicUrl, but the first query key is
     * cn_name.
     */
    @GET("v2api/user_SharePlaylist.php")
    Observable<BaseResult<ShareBean>> getPlaylistShareWordUrl(@Query("cn_name") String cn_name, @Query("playlist_type") String playlist_type, @Query("share_type") String share_type, @Query("user_id") String user_id, @Query("platform") String platform);


    /**
     * Single playlist_id query returning PlayListDetailBean.
     */
    @GET("v2api/mainPage_GetPlaylistInfo.php")
    Observable<BaseResult<PlayListDetailBean>> getPlaylistInfo(@Query("playlist_id") String playlist_id);

    /**
     * Same route as getPlaylistPeople, but sends no user_id and declares a raw BaseResult, so the
     * payload has no typed shape.
     */
    @GET("v2api/mainPage_GetPlaylistPeople.php")
    Observable<BaseResult> getPlayListPeople(@Query("playlist_id") String playlist_id);

    /**
     * Paged by page, not by create_time as getPlaylistVideo is, and returns VideoDetailBean.
     */
    @GET("v2api/mainPage_ContrGetPlaylistVideo.php")
    Observable<BaseResult<VideoDetailBean>> contrGetPlaylistVideo(@Query("playlist_id") String playlist_id, @Query("page") String page, @Query("user_id") String user_id);

    /**
     * The argument named user_id is sent as task_id.
     */
    @FormUrlEncoded
    @POST("userApi/taskVideo_GetEnTaskVideoPro.php")
    Observable<BaseResult<TaskDetailBean>> getTaskVideoPro(@Field("task_id") String user_id, @Field("page") String page);

    /**
     * Takes no arguments and returns HotTopicBean.
     */
    @GET("v2api/mainPage_UserGetTopicHot.php")
    Observable<BaseResult<HotTopicBean>> getTopicHot();

    /**
     * Single user_id query returning MoreRecommendVideoBean.
     */
    @GET("v2api/mainPage_GetMoreRecommendVideo.php")
    Observable<BaseResult<MoreRecommendVideoBean>> getMoreRecommendVideo(@Query("user_id") String user_id);

    /**
     * All the data goes in one params field, so the caller must turn it into a string first.
     */
    @FormUrlEncoded
    @POST("v2api/mainPage_UserWatchVideo.php")
    Observable<BaseResult> userAction(@Field("params") String params);

    /**
     * event and params are each single string fields, so any structured data must be turned into a
     * string first.
     */
    @FormUrlEncoded
    @POST("v2api/mainPage_VolcanoBurialSiteRecord.php")
    Observable<BaseResult> placeProbeHs(@Field("event") String event, @Field("params") String params);

    /**
     * The argument named params is sent as user_id.
     */
    @GET("v2api/msg_GetUserAssistMsg.php")
    Observable<BaseResult<HelpBean>> getUserAssist(@Query("user_id") String params);

    /**
     * Sends twelve form fields and uses the user_nickname and to_nickname spellings.
     * userCommentReply and userAssistCommentReply send user_nikename and to_nikename instead, so
     * field maps built for one will not fit the other.
     */
    @FormUrlEncoded
    @POST("userApi/comment_UserCommentReply.php")
    Observable<BaseResult<CommentIdBean>> comment(@Field("comment_object_id") String comment_object_id, @Field("comment") String comment, @Field("comment_id") String comment_id,
                                                  @Field("user_id") String user_id, @Field("user_image") String user_image, @Field("user_nickname") String user_nickname,
                                                  @Field("reply_id") String reply_id, @Field("reply_type") String reply_type, @Field("to_uid") String to_uid, @Field("to_image") String to_image,
                                                  @Field("to_nickname") String to_nickname, @Field("type") String type);

    /**
     * The argument named params is sent as create_time, followed by user_id. This two-argument
     * getUserWorks is a different endpoint from the three-argument one below.
     */
    @GET("v2api/community_GetUserWorks.php")
    Observable<BaseResult<CommunityBean>> getUserWorks(@Query("create_time") String params, @Query("user_id") String user_id);

    /**
     * Sends only user_id; getUserFollowVideo adds create_time and returns the same
     * UserVideoMsgListBean.
     */
    @GET("v2api/community_GetUserFollowNewVideo.php")
    Observable<BaseResult<UserVideoMsgListBean>> getUserFollowNewVideo(@Query("user_id") String user_id);

    /**
     * Same payload as getUserFollowNewVideo, with create_time sent as an extra query key.
     */
    @GET("v2api/community_GetUserFollowVideo.php")
    Observable<BaseResult<UserVideoMsgListBean>> getUserFollowVideo(@Query("user_id") String user_id, @Query("create_time") String create_time);

    /**
     * Single user_id query returning PushSelectedBean.
     */
    @GET("v2api/findPage_PushSelected.php")
    Observable<BaseResult<PushSelectedBean>> getPushSelected(@Query("user_id") String user_id);

    /**
     * Keyed by user, difficulty and page; getPushLikeVideo takes the same three keys.
     */
    @GET("v2api/findPage_PushPractice.php")
    Observable<BaseResult<PushPracticeBean>> getPractice(@Query("user_id") String user_id, @Query("difficulty") String difficulty, @Query("page") String page);

    /**
     * Same three keys as getPractice, but a different route and PushLikeVideoBean payload.
     */
    @GET("v2api/findPage_PushLikeVideo.php")
    Observable<BaseResult<PushLikeVideoBean>> getPushLikeVideo(@Query("user_id") String user_id, @Query("difficulty") String difficulty, @Query("page") String page);

    /**
     * Takes the same three keys as getPractice but in a different argument order: difficulty,
     * page, user_id.
     */
    @GET("v2api/findPage_Recommend.php")
    Observable<BaseResult<FindListBean>> pushFindPage(@Query("difficulty") String difficulty, @Query("page") String page, @Query("user_id") String user_id);

    /**
     * POST with no arguments, so the body is empty.
     */
    @POST("userApi/channel_GetChannelAll.php")
    Observable<BaseResult<ChannelResultBean>> GetChannelAll();

    /**
     * Keyed by user and difficulty, returning UserProGressInfoBean.
     */
    @GET("v2api/user_GetUserProGressInfo.php")
    Observable<BaseResult<UserProGressInfoBean>> getUserProGressInfo(@Query("user_id") String user_id, @Query("difficulty") String difficulty);

    /**
     * Single user_id query returning RecordResultBean.
     */
    @GET("v2api/user_GetUserLearnRecord.php")
    Observable<BaseResult<RecordResultBean>> getUserLearnRecord(@Query("user_id") String user_id);

    /**
     * Single user_id query returning NoteListBean.
     */
    @GET("v2api/user_GetNotebookRecord.php")
    Observable<BaseResult<NoteListBean>> getNotebookRecord(@Query("user_id") String user_id);

    /**
     * Pages by update_time; getUserTimeLine returns the same bean but pages by type and page.
     */
    @GET("v2api/user_GetUserTimeLineNew.php")
    Observable<BaseResult<UserTimeLineBean>> getUserNewTimeLine(@Query("user_id") String user_id, @Query("update_time") String update_time);

    /**
     * Uses page and type instead of the update_time that getUserNewTimeLine sends.
     */
    @GET("v2api/user_GetUserTimeLine.php")
    Observable<BaseResult<UserTimeLineBean>> getUserTimeLine(@Query("user_id") String user_id, @Query("type") String type, @Query("page") String page);

    /**
     * 获取用户消息红点
     *
     * @param user_id
     */
    @GET("v2api/user_GetUserMsgRedDot.php")
    Observable<BaseResult<MessageRed>> getUserMsgRedDot(@Query("user_id") String user_id);

    /**
     * V2 route taking the same playlist_type and level keys as getClassficatin, but returning
     * NewClassficationBean.
     */
    @GET("v2api/findPage_GetWordsPlaylistV2.php")
    Observable<BaseResult<NewClassficationBean>> getWordPlaylist(@Query("playlist_type") String playlist_type, @Query("level") String level);

    /**
     * Older route with the same keys as getWordPlaylist, returning ClassficationBean.
     */
    @GET("v2api/findPage_GetWordsPlaylist.php")
    Observable<BaseResult<ClassficationBean>> getClassficatin(@Query("playlist_type") String playlist_type, @Query("level") String level);

    /**
     * Form POST to a Comment_ route. The three-argument getUserWorks sends the same three keys to
     * a v2api route and returns UserVideoMsgListBean.
     */
    @FormUrlEncoded
    @POST("userApi/Comment_GetUserVideoWorks.php")
    Observable<BaseResult<VideoDetailBean>> getUserVideoWorks(@Field("user_id") String user_id, @Field("page") String page, @Field("type") String type);

    /**
     * Path-only GET; getTodayIntegral reads a sibling route with an extra obtain segment.
     */
    @GET("api/v2/point/{user_id}")
    Observable<BaseResult<TaskInfoBean>> getNewUserIntegral(@Path("user_id") String user_id);

    /**
     * Sends user_id and declares an untyped result.
     */
    @GET("v2api/user_GetUploadUserWorkLimit.php")
    Observable<BaseResult> getUploadUserWorkLimit(@Query("user_id") String user_id);


    /**
     * contributor_video_id and page are sent with the user id.
     */
    @GET("v2api/mainPage_GetImitateVideo.php")
    Observable<BaseResult<UserVideoMsgListBean>> getImitateVideo(@Query("user_id") String user_id,
                                                                 @Query("contributor_video_id") String contributor_video_id,
                                                                 @Query("page") String page);


    /**
     * Sends only update_time; this request carries no user id.
     */
    @GET("v2api/community_GetUserNotebook.php")
    Observable<BaseResult<CommunityNoteListBean>> getUserNotebook(@Query("update_time") String update_time);

    /**
     * Sends user_id, video_id and page; replies to each comment come from getVideoAssistReply.
     */
    @GET("v2api/community_GetVideoAssistComment.php")
    Observable<BaseResult<CommentAllBean>> getVideoAssistComment(@Query("user_id") String user_id, @Query("video_id") String video_id, @Query("page") String page);

    /**
     * Sends comment_id, id and page with user_id, and returns SonBeanList like the other reply
     * calls.
     */
    @GET("v2api/community_GetVideoAssistReply.php")
    Observable<BaseResult<SonBeanList>> getVideoAssistReply(@Query("user_id") String user_id, @Query("comment_id") String comment_id, @Query("id") String id, @Query("page") String page);

    /**
     * Same three keys as getUserVideoMsg, but returns the list bean from the MsgAll route.
     */
    @GET("v2api/user_GetUserVideoMsgAll.php")
    Observable<BaseResult<UserVideoMsgListBean>> getUserVideoMsgAll(@Query("user_id") String user_id, @Query("video_id") String video_id, @Query("type") String type);

    /**
     * Same keys as getUserVideoMsgAll, returning a single UserVideoMsgBean.
     */
    @GET("v2api/user_GetUserVideoMsg.php")
    Observable<BaseResult<UserVideoMsgBean>> getUserVideoMsg(@Query("user_id") String user_id, @Query("video_id") String video_id, @Query("type") String type);

    /**
     * Takes no arguments and returns TargetListBean.
     */
    @GET("v2api/user_GetUserRandTarget.php")
    Observable<BaseResult<TargetListBean>> getUserRandTarget();

    /**
     * Form POST of user_id with an untyped result.
     */
    @FormUrlEncoded
    @POST("v2api/user_DayIsShareNotebook.php")
    Observable<BaseResult> getUserCard(@Field("user_id") String user_id);

    /**
     * 获取用户的邀请信息
     */
    @GET("v2api/user_GetUserInviteList.php")
    Observable<BaseResult<InviteRecordBean>> getUserInviteList(@Query("user_id") String user_id, @Query("create_time") String create_time);

    /**
     * 获取用户的邀请链接
     */
    @GET("v2api/user_GetInviteLink.php")
    Observable<BaseResult<GetInviteLinkBean>> getUserInviteLink(@Query("user_id") String user_id);

    /**
     * 获取评论
     */
    @FormUrlEncoded
    @POST("userApi/enLearnEndVideo_GetVideoComment.php")
    Observable<BaseResult<CommentAllBean>> getVideoComment(@Field("user_id") String user_id, @Field("video_id") String video_id, @Field("page") String page);

    /**
     * Form POST; newGetVideoReply sends the same keys plus port_type as a GET to a v2api route.
     */
    @FormUrlEncoded
    @POST("userApi/enLearnEndVideo_GetVideoReply.php")
    Observable<BaseResult<SonBeanList>> getVideoReply(@Field("user_id") String user_id, @Field("comment_id") String comment_id, @Field("id") String id, @Field("page") String page);

    /**
     * 评论点赞接口
     */
    @POST("v2api/mainPage_UserCommentLike.php")
    @FormUrlEncoded
    Observable<BaseResult> newUserCommentLike(@Field("user_id") String user_id, @Field("like_type") String like_type, @Field("comment_id") String comment_id,
                                              @Field("id") String id, @Field("video_id") String video_id, @Field("port_type") String port_type);


    @POST("v2api/mainPage_GetUserVideoPro.php")
    Observable<BaseResult> newGetUserVideoPro(@Query("user_id") String user_id, @Query("self_userid") String self_video_id, @Query("video_id") String video_id);


    /**
     * 删除评论
     */
    @POST("v2api/mainPage_DelUserCommentReply.php")
    @FormUrlEncoded
    Observable<BaseResult> newDelUserCommentReply(@Field("comment_id") String comment_id, @Field("id") String id, @Field("video_id") String user_id, @Field("user_video_id") String user_video_id, @Field("port_type") String port_type);

    /**
     * 获取最新评论回复
     */
    @GET("v2api/mainPage_GetVideoReply.php")
    Observable<BaseResult<SonBeanList>> newGetVideoReply(@Query("user_id") String user_id, @Query("comment_id") String comment_id, @Query("id") String id, @Query("page") String page, @Query("port_type") String port_type);

    /**
     * 删除圈子评论
     */
    @POST("v2api/community_DeleteAssistCommentReply.php")
    @FormUrlEncoded
    Observable<BaseResult> deleteAssistCommentReply(@Field("user_id") String user_id, @Field("comment_id") String comment_id, @Field("id") String id, @Field("video_id") String video_id);

    /**
     * GET counterpart of getVideoComment with an extra port_type key.
     */
    @GET("v2api/mainPage_GetVideoComment.php")
    Observable<BaseResult<CommentAllBean>> newGetVideoComment(@Query("user_id") String user_id, @Query("video_id") String video_id, @Query("page") String page, @Query("port_type") String port_type);

    /**
     * 应用内获取@消息列表
     */
    @GET("v2api/msg_GetLearnEndAit.php")
    Observable<BaseResult<LikeCommentMessageList>> getAit(@Query("user_id") String user_id, @Query("newsType") String newsType, @Query("time") String times, @Query("choose_end") String choose_end, @Query("send_language") String send_language, @Query("is_userMessageTime") String is_userMessageTime);

    /**
     * 应用内获取赞消息列表
     */
    @FormUrlEncoded
    @POST("userApi/message_GetLearnEndLike.php")
    Observable<BaseResult<LikeCommentMessageList>> getLearnEndLike(@Field("user_id") String user_id, @Field("newsType") String newsType, @Field("time") String times, @Field("choose_end") String choose_end, @Field("send_language") String send_language, @Field("is_userMessageTime") String is_userMessageTime);

    /**
     * 应用内获取评论回复消息列表
     */
    @FormUrlEncoded
    @POST("userApi/message_GetLearnEndCommment.php")
    Observable<BaseResult<LikeCommentMessageList>> getLearnEndCommment(@Field("user_id") String user_id, @Field("newsType") String newsType, @Field("time") String times, @Field("choose_end") String choose_end, @Field("send_language") String send_language, @Field("is_userMessageTime") String is_userMessageTime);

    /**
     * 应用内获取新增关注用户的消息列表
     */
    @FormUrlEncoded
    @POST("userApi/message_GetLearnEndUserFollow.php")
    Observable<BaseResult<LikeCommentMessageList>> getLearnEndUserFollow(@Field("user_id") String user_id, @Field("newsType") String newsType, @Field("time") String times, @Field("choose_end") String choose_end, @Field("send_language") String send_language, @Field("is_userMessageTime") String is_userMessageTime);

    /**
     * message接口更新消息已读状态
     */
    @FormUrlEncoded
    @POST("userApi/message_PrepareUserMsgData.php")
    Observable<BaseResult> prepareUserMsgData(@Field("user_id") String user_id, @Field("system_time") String system_time, @Field("aide_time") String aide_time, @Field("like_time") String like_time, @Field("comment_reply_time") String comment_reply_time, @Field("follow_time") String follow_time, @Field("choose_end") String choose_end, @Field("send_language") String send_language, @Field("type") String type, @Field("ait_time") String ait_time);

    /**
     * 获取我的圈子评论回复
     */
    @GET("v2api/msg_GetUserReplyAssistMsg.php")
    Observable<BaseResult<MyReplyHelpBean>> getUserReplyAssist(@Query("user_id") String user_id, @Query("page") String page);

    /**
     * Sends one form field, result, as its entire payload.
     */
    @FormUrlEncoded
    @POST("userApi/user_RecordUserBehavior.php")
    Observable<BaseResult> recordUserBehavior(@Field("result") String result);

    /**
     * 圈子评论点赞接口
     */
    @POST("v2api/community_UserAssistCommentLike.php")
    @FormUrlEncoded
    Observable<BaseResult> userAssistCommentLike(@Field("comment_id") String comment_id, @Field("comment_user_id") String comment_user_id, @Field("user_id") String user_id, @Field("video_id") String video_id);

    /**
     * Single user_id form field with an untyped result.
     */
    @FormUrlEncoded
    @POST("v2api/msg_AssistMsgWatchTime.php")
    Observable<BaseResult> assistMsgWatchTime(@Field("user_id") String user_id);

    /**
     * 用户评论
     */
    @POST("v2api/community_UserAssistCommentReply.php")
    @FormUrlEncoded
    Observable<BaseResult<CommentAllBean.ResultBean>> userAssistCommentReply(@Field("comment_object_id") String comment_object_id, @Field("comment") String comment, @Field("comment_id") String comment_id,
                                                                             @Field("user_id") String user_id, @Field("user_image") String user_image, @Field("user_nikename") String user_nikename,
                                                                             @Field("reply_id") String reply_id, @Field("reply_type") String reply_type, @Field("to_uid") String to_uid, @Field("to_image") String to_image,
                                                                             @Field("to_nikename") String to_nikename, @Field("type") String comment_type, @Field("media") String media);

    /**
     * 用户评论
     */
    @POST("v2api/mainPage_UserCommentReply.php")
    @FormUrlEncoded
    Observable<BaseResult<CommentAllBean.ResultBean>> userCommentReply(@Field("comment_object_id") String comment_object_id, @Field("comment") String comment, @Field("comment_id") String comment_id,
                                                                       @Field("user_id") String user_id, @Field("user_image") String user_image, @Field("user_nikename") String user_nikename,
                                                                       @Field("reply_id") String reply_id, @Field("reply_type") String reply_type, @Field("to_uid") String to_uid, @Field("to_image") String to_image,
                                                                       @Field("to_nikename") String to_nikename, @Field("type") String comment_type, @Field("port_type") String port_type);

    /**
     * Sends commite_type with the user id; showCommentApp reads a related route and returns
     * ShowCommentAppBean.
     */
    @POST("v2api/user_UserAppScore.php")
    @FormUrlEncoded
    Observable<BaseResult> userAppScore(@Field("user_id") String user_id, @Field("commite_type") String commite_type);

    /**
     * Single user_id query returning ShowCommentAppBean.
     */
    @GET("v2api/user_GetUserAppScore.php")
    Observable<BaseResult<ShowCommentAppBean>> showCommentApp(@Query("user_id") String user_id);

    /**
     * Sends like_type with user and video ids as form fields.
     */
    @FormUrlEncoded
    @POST("v2api/mainPage_LearnPickVideo.php")
    Observable<BaseResult> learnPickVideo(@Field("user_id") String user_id, @Field("video_id") String video_id, @Field("like_type") String like_type);

    /**
     * Sends video_id, secret and is_work and returns UpdateUserVideoBean.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserVideo.php")
    Observable<BaseResult<UpdateUserVideoBean>> updateUserVideo(@Field("video_id") String video_id, @Field("secret") String secret, @Field("is_work") String is_work);

    /**
     * The query keys and argument names do not line up: the second argument is sent as user_id and
     * the fourth as playlist_id. Pass values in the order of the keys, not the names.
     */
    @GET("v2api/mainPage_UserWatchVideoRecord.php")
    Observable<BaseResult<VideoBean>> userWatchVideoRecord(@Query("video_id") String video_id, @Query("user_id") String playlist_id,
                                                           @Query("difficulty") String difficulty, @Query("playlist_id") String playlist_type, @Query("column_type") String column_type);

    /**
     * Posts to the same user_UpdateUserInfo route as every profile setter here. Each setter sends
     * user_id plus one field, and this one sends user_agent.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息学习中心
    Observable<BaseResult> newUpdateGender(@Field("user_id") String user_id, @Field("user_agent") String user_agent);

    /**
     * Sends user_nikename, the same key that UpdateNickName sends to the same route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> newUpdateNickName(@Field("user_id") String user_id, @Field("user_nikename") String user_nikename);

    /**
     * Sends user_autograph, the same field that UpdateSigne sends.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> newUpdateSigne(@Field("user_id") String user_id, @Field("user_autograph") String user_autograph);

    /**
     * Sends user_age to the shared update route; UpdateAge sends the same field.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> newUpdateAge(@Field("user_id") String user_id, @Field("user_age") String user_age);

    /**
     * Sends user_target_duration as the only field besides user_id.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                        //编辑信息
    Observable<BaseResult> newUpdateDatTime(@Field("user_id") String user_id, @Field("user_target_duration") String user_target_duration);

    /**
     * Sends user_image; UpdateImage sends the same field to the same route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                        //编辑信息
    Observable<BaseResult> newUpdateImage(@Field("user_id") String user_id, @Field("user_image") String user_image);

    /**
     * Sends values, page and user_id as query keys.
     */
    @GET("v2api/mainPage_GetSearchParamPlaylist.php")
    Observable<BaseResult<UserVideoMsgListBean>> getSearchParamPlaylist(@Query("values") String values, @Query("page") String page, @Query("user_id") String user_id);

    /**
     * Same Java name as the getUserWorks above, told apart only by arity. This three-argument form
     * sends user_id, page and type to user_GetUserWorks.
     */
    @GET("v2api/user_GetUserWorks.php")
    Observable<BaseResult<UserVideoMsgListBean>> getUserWorks(@Query("user_id") String user_id, @Query("page") String page, @Query("type") String type);

    /**
     * Takes no arguments and returns ShareBean.
     */
    @GET("v2api/mainPage_GetShareSayingImage.php")
    Observable<BaseResult<ShareBean>> getShareSayingImage();

    /**
     * The payload is a list of LabelShortBean; Retrofit keeps the generic type, so the converter
     * builds the List directly.
     */
    @GET("v2api/mainPage_GetUserDefaultLabel.php")
    Observable<BaseResult<List<LabelShortBean>>> getShortLabel();

    /**
     * One of three search routes that send the same word and from fields and return the same
     * payload; only the path differs.
     */
    @FormUrlEncoded
    @POST("userApi/comment_UserCollSearchVideoInfo.php")
    Observable<BaseResult<VideoDetailBean>> userCollSearchVideoInfo(@Field("word") String word, @Field("from") String from);

    /**
     * Same fields and payload as userCollSearchVideoInfo and userSubSearchVideoInfo, but a
     * different path.
     */
    @FormUrlEncoded
    @POST("userApi/comment_UserSearchVideoInfo.php")
    Observable<BaseResult<VideoDetailBean>> userSearchVideoInfo(@Field("word") String word, @Field("from") String from);


    /**
     * Third search route with the same word and from fields.
     */
    @FormUrlEncoded
    @POST("userApi/comment_UserSubSearchVideoInfo.php")
    Observable<BaseResult<VideoDetailBean>> userSubSearchVideoInfo(@Field("word") String word, @Field("from") String from);


    /**
     * Sends playback_mode as the only profile field besides user_id.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")
    Observable<BaseResult> updatePlaybackMode(@Field("user_id") String user_id, @Field("playback_mode") String playback_mode);

    /**
     * Sends user_target to the shared profile update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")
    Observable<BaseResult> updateUserTarget(@Field("user_id") String user_id, @Field("user_target") String user_target);

    /**
     * Shares its route and first six keys with newUserCommentLike and adds seven more learn and
     * topic fields. The five-argument userCommentLike overload posts to a different route under
     * userApi.
     */
    @FormUrlEncoded
    @POST("v2api/mainPage_UserCommentLike.php")
    Observable<BaseResult> userCommentLike(@Field("user_id") String user_id, @Field("like_type") String like_type, @Field("comment_id") String comment_id,
                                           @Field("id") String id, @Field("video_id") String video_id, @Field("port_type") String port_type,
                                           @Field("learn_video_id") String learn_video_id, @Field("learn_video_name") String learn_video_name,
                                           @Field("learn_video_img") String learn_video_img, @Field("learn_playlist_id") String learn_playlist_id,
                                           @Field("learn_playlist_name") String learn_playlist_name, @Field("shoot_type") String shoot_type,
                                           @Field("cn_topic_name") String cn_topic_name);

    /**
     * Sends like_object_id, user_id and like_type as three form fields.
     */
    @FormUrlEncoded
    @POST("v2api/mainPage_ConPickStepOn.php")
    Observable<BaseResult> conPickStepOn(@Field("like_object_id") String like_object_id, @Field("user_id") String user_id, @Field("like_type") String like_type);

    /**
     * Sends seven form fields. fb_images is a single string, so any list of images must be joined
     * into it first.
     */
    @FormUrlEncoded
    @POST("v2api/mainPage_CreateUserFeedBack.php")
    Observable<BaseResult> createUserFeedBack(@Field("user_id") String user_id, @Field("fb_desc") String fb_desc, @Field("fb_cate") String fb_cate,
                                              @Field("fb_images") String fb_images, @Field("app_version") String app_version,
                                              @Field("sys_version") String sys_version,
                                              @Field("sys_info") String sys_info);

    /**
     * Form POST returning LoginOrReginBean like the other login calls; a null invite_user_id is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("v2api/user_AuthLogin.php")
    Observable<BaseResult<LoginOrReginBean>> userAuthLogin(@Field("register_type") String register_type, @Field("code") String code, @Field("auth_user_nikename") String auth_user_nikename,
                                                           @Field("difficulty") String difficulty, @Field("invite_user_id") String invite_user_id);

    /**
     * Sends app_end, user_name and register_type and returns an untyped result.
     */
    @FormUrlEncoded
    @POST("userApi/user_VerificationAccount.php")
    Observable<BaseResult> verificationAccount(@Field("app_end") String app_end, @Field("user_name") String user_name, @Field("register_type") String register_type);

    /**
     * Sends seven form fields, with code and auth_user_nikename alongside sms_code and area_code.
     * relieveBind takes only user_id and register_type.
     */
    @FormUrlEncoded
    @POST("v2api/user_BindAccount.php")
    Observable<BaseResult> bindAuthAccount(@Field("user_id") String user_id, @Field("user_name") String user_name, @Field("register_type") String register_type,
                                           @Field("code") String code, @Field("auth_user_nikename") String auth_user_nikename,
                                           @Field("sms_code") String sms_code, @Field("area_code") String area_code);

    /**
     * Sends the same register_type key that bindAuthAccount and verificationAccount send.
     */
    @FormUrlEncoded
    @POST("v2api/user_RelieveBind.php")
    Observable<BaseResult> relieveBind(@Field("user_id") String user_id, @Field("register_type") String register_type);

    /**
     * The first argument, named user_id, is sent as cn_topic_name, and login_user_id goes out as
     * user_id.
     */
    @GET("v2api/mainPage_SearchTopicPlaylist.php")
    Observable<BaseResult<ProgressResultBean>> searchTopicPlaylist(@Query("cn_topic_name") String user_id, @Query("page") String page, @Query("user_id") String login_user_id,
                                                                   @Query("difficulty") String difficulty, @Query("is_main") String is_main);

    /**
     * The first argument, named user_id, is sent as playlist_name, and login_user_id goes out as
     * user_id.
     */
    @GET("v2api/user_SearchWorldPlaylist.php")
    Observable<BaseResult<ProgressResultBean>> searchWorldPlaylist(@Query("playlist_name") String user_id, @Query("page") String page, @Query("user_id") String login_user_id,
                                                                   @Query("difficulty") String difficulty, @Query("playlist_type") String playlist_type);

    /**
     * Overload that sends only the video and user ids to the same route as the four-argument form.
     */
    @FormUrlEncoded
    @POST("userApi/comment_VideoSrtFeedback.php")
    Observable<BaseResult> videoSrtFeedback(@Field("fb_to_videoId") String fb_to_videoId, @Field("fb_user_id") String fb_user_id);

    /**
     * Same route as the two-argument overload, adding srt_centent and fb_message.
     */
    @FormUrlEncoded
    @POST("userApi/comment_VideoSrtFeedback.php")
    Observable<BaseResult> videoSrtFeedback(@Field("fb_to_videoId") String fb_to_videoId, @Field("fb_user_id") String fb_user_id, @Field("srt_centent") String srt_centent, @Field("fb_message") String fb_message);

    /**
     * Sends video_id alone; the result has no typed data.
     */
    @FormUrlEncoded
    @POST("v2api/user_DelUserVideo.php")
    Observable<BaseResult> delUserVideo(@Field("video_id") String video_id);

    /**
     * The argument named user_id is sent as video_id. newDelUserCommentReply adds user_video_id
     * and port_type and posts to a v2api route.
     */
    @FormUrlEncoded
    @POST("userApi/comment_DelUserCommentReply.php")
    Observable<BaseResult> delUserCommentReply(@Field("comment_id") String comment_id, @Field("id") String id, @Field("video_id") String user_id);

    /**
     * orderId and datetime are the only keys, and the result is VoiceRecognitonBean.
     */
    @FormUrlEncoded
    @POST("userApi/enLearnEndVideo_GetAudioResults.php")
    Observable<BaseResult<VoiceRecognitonBean>> voiceRecognition(@Field("orderId") String orderId, @Field("datetime") String datetime);

    /**
     * Sends video_id alone and no user id.
     */
    @FormUrlEncoded
    @POST("userApi/user_CreateVisitorsWatchRecord.php")
    Observable<BaseResult> setYouKeJL(@Field("video_id") String video_id);

    /**
     * The payload is a list of BannerEntity, so the converter builds the List directly.
     * Creates the visitor record for a user id; untyped result.
     */
    @FormUrlEncoded
    @POST("userApi/user_CreateVisitors.php")
    Observable<BaseResult> createVisitor(@Field("user_id") String user_id);

    /**
     * Reports the signed-in user id once after login; untyped result.
     */
    @FormUrlEncoded
    @POST("userApi/user_UploadUserId.php")
    Observable<BaseResult> uploadUserId(@Field("user_id") String user_id);

    /**
     */
    @GET("v2api/findPage_GetFindPageBannerInfo.php")
    Observable<BaseResult<List<BannerEntity>>> GetFindPageBannerInfo();

    /**
     * Same field and route as newUpdateAge under a different method name.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateAge(@Field("user_id") String user_id, @Field("user_age") String user_age);

    /**
     * Sends user_agent, the same field as newUpdateGender.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateGender(@Field("user_id") String user_id, @Field("user_agent") String user_agent);

    /**
     * Sends user_host_country to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateHostCountry(@Field("user_id") String user_id, @Field("user_host_country") String user_host_country);

    /**
     * Sends user_identity_class to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateIdentity(@Field("user_id") String user_id, @Field("user_identity_class") String user_identity_class);

    /**
     * Same user_image field as newUpdateImage.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateImage(@Field("user_id") String user_id, @Field("user_image") String user_image);

    /**
     * Sends user_language to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateLanguage(@Field("user_id") String user_id, @Field("user_language") String user_language);

    /**
     * Sends user_location to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateLocation(@Field("user_id") String user_id, @Field("user_location") String user_location);

    /**
     * Sends user_realname to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateName(@Field("user_id") String user_id, @Field("user_realname") String user_realname);

    /**
     * Same user_nikename field as newUpdateNickName.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateNickName(@Field("user_id") String user_id, @Field("user_nikename") String user_nikename);

    /**
     * The only profile setter here that sends two fields: user_school and user_school_start_time.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateSchool(@Field("user_id") String user_id, @Field("user_school") String user_school, @Field("user_school_start_time") String user_school_start_time);

    /**
     * Same user_autograph field as newUpdateSigne.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateSigne(@Field("user_id") String user_id, @Field("user_autograph") String user_autograph);

    /**
     * Sends user_speciality to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> UpdateSpeciality(@Field("user_id") String user_id, @Field("user_speciality") String user_speciality);

    /**
     * Sends user_background_map to the shared update route.
     */
    @FormUrlEncoded
    @POST("v2api/user_UpdateUserInfo.php")                         //编辑信息
    Observable<BaseResult> updateBackImage(@Field("user_id") String user_id, @Field("user_background_map") String user_background_map);

    /**
     * Sends user_id, follow_user_id and type to a single route.
     */
    @FormUrlEncoded
    @POST("f2api/user_FollowUser.php")                              //关注用户
    Observable<BaseResult> attention(@Field("user_id") String user_id, @Field("follow_user_id") String follow_user_id, @Field("type") String type);

    /**
     * Sends eight form fields; a null one, for example im_cr_id, is left out of the body instead
     * of being sent empty.
     */
    @FormUrlEncoded
    @POST("userApi/comment_CreateImpeach.php")                      //举报
    Observable<BaseResult> createImpeach(@Field("user_id") String user_id, @Field("impeach_id") String impeach_id, @Field("im_video_id") String im_video_id,
                                         @Field("im_video_name") String im_video_name, @Field("impeach_content") String impeach_content,
                                         @Field("im_cr_id") String im_cr_id, @Field("im_type") String im_type, @Field("im_content") String im_content);

    /**
     * Returns CombosBean. It shares index_type with getUserIsCollection and getUserCollectionInfo,
     * and userCancelCollectionInfo removes entries by collection_id.
     */
    @FormUrlEncoded
    @POST("v2api/user_CreateUserCollection.php")
    Observable<BaseResult<CombosBean>> createUserCollection(@Field("user_id") String user_id, @Field("content") String content, @Field("index_type") String index_type,
                                                            @Field("video_id") String video_id, @Field("playlist_id") String playlist_id, @Field("cn_name") String cn_name);

    /**
     * Sends collection_id and index_type and nothing about the user.
     */
    @FormUrlEncoded
    @POST("v2api/user_UserCancelCollectionInfo.php")
    Observable<BaseResult> userCancelCollectionInfo(@Field("collection_id") String collection_id, @Field("index_type") String index_type);

    /**
     * POST with both values in the path and no fields, so Retrofit sends an empty body, and
     * neither value may be null.
     */
    @POST("api/v1/beginner_receive_point/{user_id}/{status}")
    Observable<BaseResult> drawIntegral(@Path("user_id") String user_id, @Path("status") String status);

    /**
     * Path form of getDatUserPoint: user and difficulty are path segments, and the payload is the
     * same UserIntegralStatusBean.
     */
    @GET("api/v1/point/{user_id}/{difficulty}")
    Observable<BaseResult<UserIntegralStatusBean>> getUserIntergral(@Path("user_id") String user_id, @Path("difficulty") String difficulty);

    /**
     * One of four channel and task routes that post an id plus a page field and return
     * TaskDetailBean.
     */
    @FormUrlEncoded
    @POST("userApi/channel_GetChannelPlayList.php")
    Observable<BaseResult<TaskDetailBean>> getChannelPlayList(@Field("channel_id") String channel_id, @Field("page") String page);

    /**
     * Same fields and payload as getChannelPlayList, but sent to the channel task route.
     */
    @FormUrlEncoded
    @POST("userApi/channel_GetChannelTask.php")
    Observable<BaseResult<TaskDetailBean>> getChannelTask(@Field("channel_id") String channel_id, @Field("page") String page);

    /**
     * Keyed by playlist_id rather than channel_id, with the same page field.
     */
    @FormUrlEncoded
    @POST("userApi/channel_GetPlayListVideoMsg.php")
    Observable<BaseResult<TaskDetailBean>> getPlayListVideoMsg(@Field("playlist_id") String playlist_id, @Field("page") String page);

    /**
     * Same task_id key as getTaskVideoPro, but a different route.
     */
    @FormUrlEncoded
    @POST("userApi/channel_GetTaskVideo.php")
    Observable<BaseResult<TaskDetailBean>> getTaskVideo(@Field("task_id") String task_id, @Field("page") String page);

    /**
     * Posts only user_id; getNewCollection adds page and returns the same CollectionWordBean.
     */
    @FormUrlEncoded
    @POST("userApi/user_GetCollection.php")
    Observable<BaseResult<CollectionWordBean>> getCollection(@Field("user_id") String user_id);

    /**
     * The payload is a list of AccountBean, so the converter builds the List directly.
     */
    @FormUrlEncoded
    @POST("userApi/user_GetUserAuthInfo.php")
    Observable<BaseResult<List<AccountBean>>> getUserAuthInfo(@Field("user_id") String user_id);

    /**
     * Takes times as its second key; getUserVideoWorks sends the same two keys to a different
     * route.
     */
    @GET("f2api/user_GetUserLikeVideo.php")
    Observable<BaseResult<VideoDetailBean>> getUserPickVideo(@Query("user_id") String user_id, @Query("times") String times);

    /**
     * Same keys as getUserPickVideo, returning VideoDetailBean.
     */
    @GET("f2api/user_GetUserWorkVideo.php")
    Observable<BaseResult<VideoDetailBean>> getUserVideoWorks(@Query("user_id") String user_id, @Query("times") String times);

    /**
     * PUT with no body parameters; user_id and message_type are both path segments.
     */
    @PUT("api/v1/message/{user_id}/read/{message_type}")
    Observable<BaseResult> readMessage(@Path("user_id") String user_id, @Path("message_type") String message_type);

    /**
     * First of three searchUser overloads that all post to the same route. This one sends
     * user_nikename and page, with an untyped result.
     */
    @FormUrlEncoded
    @POST("userApi/comment_EnLearnSearchUser.php")
    Observable<BaseResult> searchUser(@Field("user_nikename") String user_nikename, @Field("page") String page);

    /**
     * Adds user_id to the fields the two-argument overload sends and types the result as
     * NewSearchUserBean.
     */
    @FormUrlEncoded
    @POST("userApi/comment_EnLearnSearchUser.php")
    Observable<BaseResult<NewSearchUserBean>> searchUser(@Field("user_id") String user_id, @Field("user_nikename") String user_nikename, @Field("page") String page);

    /**
     * Adds is_learn to the three-argument overload's fields.
     */
    @FormUrlEncoded
    @POST("userApi/comment_EnLearnSearchUser.php")
    Observable<BaseResult<NewSearchUserBean>> searchUser(@Field("user_id") String user_id, @Field("user_nikename") String user_nikename, @Field("page") String page, @Field("is_learn") String is_learn);

    /**
     * Sends word, from, type and user_id, returning NewSearchWordBean.
     */
    @FormUrlEncoded
    @POST("userApi/comment_LearnUserSearchVideoInfo.php")
    Observable<BaseResult<NewSearchWordBean>> searchWord(@Field("word") String word, @Field("from") String from, @Field("type") String type, @Field("user_id") String user_id);

    /**
     * Five-argument overload that posts to the userApi route; the thirteen-argument form goes to
     * the v2api route.
     */
    @FormUrlEncoded
    @POST("userApi/comment_UserCommentLike.php")
    Observable<BaseResult> userCommentLike(@Field("user_id") String user_id, @Field("like_type") String like_type, @Field("comment_id") String comment_id,
                                           @Field("id") String id, @Field("video_id") String video_id);

    /**
     * POST with no parameters, so the body is empty and the request is the same every time.
     */
    @POST("userApi/comment_VideoUninterested.php")
    Observable<BaseResult> videoUninterested();


}
