/*
 * Wraps each SpokenService request so callers pass only arguments and an ApiRequestCallback.
 * enqueue runs the Retrofit call and checks the answer's state, and deliver posts the success or
 * failure to the main thread. The refresh methods put a caching callback in front of the caller's,
 * so the cache fields are written on the main thread before the caller hears of the answer.
 * Screens register Callback<String> observers for each kind of change, and a perform call posts
 * one pass over that list to the main thread. The singleton must first be created after
 * BaseApplication.context is set, since the constructor builds the Store and the HTTP client from
 * it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.search.KeySearchDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.JsonModel;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.model.PagedList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.SpokenService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.http.HttpFactory;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ApiResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.MomentList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ResultEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabelEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.TopicLabels;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.moment.NoteBookList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.BannerEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.recommend.ExerciseList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.video.VideoList;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.add1.iris.ApiRequestException;
import me.add1.iris.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The process-wide access to the feed backend (SpokenService): runs its calls, hands each answer
 * to the caller on the main thread, keeps the focus, pieces and message-count caches, owns the
 * Store, and tells the registered screens when something they show has changed.
 */
public class SpokenBackend {
    /** Must match HttpFactory's API host, or its interceptor adds no auth headers. */
    public static final String API_HOST = System.getProperty("app.baseUrl", "https://m.spoken-api.example/");

    /**
     * A request's answer. onSucceed gets only answers whose state is "0"; any other answer or a
     * failed request goes to onFailure with the server's message where there is one.
     */
    public interface ApiRequestCallback<T> {
        /**
         * Runs on the main thread with a result whose state is "0"; result.data can still be null,
         * which cacheInto and refreshMsgCount allow for.
         */
        void onSucceed(ApiResult<T> result);

        /**
         * The default does nothing, so callers that ignore errors implement only onSucceed, and
         * their failures are dropped.
         */
        default void onFailure(ApiRequestException e) {
        }
    }

    /**
     * Created lazily by getInstance and never replaced, so every caller shares one service, one
     * Store and one set of caches.
     */
    private static SpokenBackend sInstance;

    /**
     * Bound to the main looper; every callback and every observer pass goes through it, so the
     * code they run may touch views.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Store mStore;
    private final SpokenService mService;

    /**
     * volatile because the caching callbacks write these fields on the main thread while the
     * getters may be called from other threads. null means not loaded or cleared by
     * onAccountChanged.
     */
    private volatile List<VideoEntity> mFocus;
    private volatile List<VideoEntity> mPieces;
    /**
     * Replaced whole on each successful refreshMsgCount, never changed in place.
     */
    private volatile MessageEntity mMessageEntity;

    /**
     * CopyOnWriteArrayList lets an observer register or unregister, even inside its own callback,
     * while notifyObservers iterates over a snapshot taken when the loop began. A callback added
     * twice is called twice, and remove takes out one copy.
     */
    private final List<Callback<String>> mOperateViewChanged = new CopyOnWriteArrayList<>();
    private final List<Callback<String>> mDeleteVideoChanged = new CopyOnWriteArrayList<>();
    private final List<Callback<String>> mLookMoreChanged = new CopyOnWriteArrayList<>();
    private final List<Callback<String>> mMsgCountViewChanged = new CopyOnWriteArrayList<>();
    private final List<Callback<String>> mClickFocusViewChanged = new CopyOnWriteArrayList<>();

    /**
     * synchronized, so two threads racing on the first call build only one instance; later calls
     * just return it.
     */
    public static synchronized SpokenBackend getInstance() {
        if (sInstance == null) {
            sInstance = new SpokenBackend();
        }
        return sInstance;
    }

    private SpokenBackend() {
        mStore = new Store(BaseApplication.context);
        // Retrofit needs the base URL to end in "/"; the service proxy and its client are built
        // once here and reused for every request.
        mService = new Retrofit.Builder()
                .baseUrl(API_HOST)
                .client(HttpFactory.getInstance(BaseApplication.context).getApiHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SpokenService.class);
    }

    public Store getStore() {
        return mStore;
    }

    /**
     * Read at each call, not kept, so requests made after a login send the new user's id.
     */
    private static String uid() {
        return PublicResource.getInstance().getUserId();
    }

    /** Runs the call on OkHttp's threads and answers on the main thread; a null callback ignores it. */
    private <T> void enqueue(Call<ApiResult<T>> call, ApiRequestCallback<T> callback) {
        // Retrofit calls onResponse for any HTTP answer, including 4xx and 5xx; for those body()
        // is null, so they fall to the failure branch.
        call.enqueue(new retrofit2.Callback<ApiResult<T>>() {
            @Override
            public void onResponse(Call<ApiResult<T>> c, Response<ApiResult<T>> response) {
                ApiResult<T> result = response.body();
                if (result != null && "0".equals(result.state)) {
                    deliver(callback, result, null);
                } else {
                    // Worked cases: a 500 with no parsable body gives the message "HTTP 500"; a
                    // 200 whose state is "1" gives the server's msg, which may itself be null.
                    String msg = result != null ? result.msg : "HTTP " + response.code();
                    deliver(callback, null, new ApiRequestException(msg));
                }
            }

            @Override
            public void onFailure(Call<ApiResult<T>> c, Throwable t) {
                // c.request() is the request as sent, so the log names the URL even when no
                // response ever arrived.
                Logs.e("SpokenBackend: " + c.request().url() + " failed: " + t);
                deliver(callback, null, new ApiRequestException(t.getMessage()));
            }
        });
    }

    /**
     * Checks for null before posting, so nothing is queued for a caller that ignores the answer;
     * enqueue sets exactly one of result and e, and e picks the branch.
     */
    private <T> void deliver(ApiRequestCallback<T> callback, ApiResult<T> result, ApiRequestException e) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (e == null) {
                callback.onSucceed(result);
            } else {
                callback.onFailure(e);
            }
        });
    }

    /* Lists */

    /** The user's videos, with videoId first. */
    public void getVideo(String userId, String videoId, ApiRequestCallback<VideoList> callback) {
        enqueue(mService.getVideo(userId, videoId, "1"), callback);
    }

    public void getMomentList(String userId, int perPage, int page, ApiRequestCallback<MomentList> callback) {
        enqueue(mService.getMomentList(userId, perPage, page), callback);
    }

    /** A user's works through the two-argument script, from createTime on. */
    public void getUserWork(String userId, String createTime, ApiRequestCallback<VideoList> callback) {
        // The service method takes createTime before userId, the reverse of this method's
        // parameters.
        enqueue(mService.getUserWork(createTime, userId), callback);
    }

    public void getUserPiecesList(String userId, String page, String type, ApiRequestCallback<VideoList> callback) {
        enqueue(mService.getUserPiecesList(userId, page, type), callback);
    }

    /** The community's pieces from createTime on ("0" for the newest page). */
    public void getPiecesList(String createTime, ApiRequestCallback<VideoList> callback) {
        // uid() is sent as the viewing user alongside the page position.
        enqueue(mService.getPiecesList(createTime, uid()), callback);
    }

    /** Videos of the users one follows, older than createTime ("" for the newest). */
    public void getFocusList(String createTime, ApiRequestCallback<VideoList> callback) {
        enqueue(mService.getFocusList(uid(), createTime), callback);
    }

    public void getNoteBookList(String updateTime, ApiRequestCallback<NoteBookList> callback) {
        enqueue(mService.getNoteBookList(updateTime), callback);
    }

    /** A course's videos, or the search for word when it is not a course id. */
    public void getExercise(String word, String updateTime, String page, ApiRequestCallback<VideoList> callback) {
        // isDigitsOnly("42") is true, so 42 goes to the course request with updateTime, while
        // "cafe" goes to the search with page. An empty word counts as digits only and takes the
        // course branch.
        if (TextUtils.isDigitsOnly(word)) {
            enqueue(mService.getExercise(word, updateTime, uid()), callback);
        } else {
            enqueue(mService.getExerciseSearch(word, page, uid()), callback);
        }
    }

    public void getJobList(String nextId, ApiRequestCallback<PagedList> callback) {
        // A null nextId is sent as "0".
        enqueue(mService.getCompany(nextId == null ? "0" : nextId), callback);
    }

    public void getRecommendBanner(ApiRequestCallback<List<BannerEntity>> callback) {
        enqueue(mService.getRecommendBanner(uid()), callback);
    }

    public void getRecommendTask(String difficulty, ApiRequestCallback<ExerciseEntity> callback) {
        enqueue(mService.getRecommendTask(uid(), difficulty), callback);
    }

    public void getRecommendPieces(String difficulty, String page, ApiRequestCallback<VideoList> callback) {
        enqueue(mService.getRecommendPieces(uid(), difficulty, page), callback);
    }

    public void getRecommendFavorite(String difficulty, String page, ApiRequestCallback<VideoList> callback) {
        enqueue(mService.getRecommendFavorite(uid(), difficulty, page), callback);
    }

    public void getRecommendExercise(String difficulty, String page, ApiRequestCallback<ExerciseList> callback) {
        enqueue(mService.getRecommendExercise(uid(), difficulty, page), callback);
    }

    /* Topics and labels */

    public void getHotLabel(ApiRequestCallback<List<TopicLabelEntity>> callback) {
        enqueue(mService.getLabelHot(""), callback);
    }

    public void getHotTopic(ApiRequestCallback<ResultEntity> callback) {
        enqueue(mService.getTopicHot(""), callback);
    }

    public void getTopicLabel(KeySearchDelegate.KeySearchType type, String keyword, ApiRequestCallback<TopicLabels> callback) {
        // Any type other than TOPIC, null included, searches labels; the same split holds in
        // setTopicLabel.
        if (type == KeySearchDelegate.KeySearchType.TOPIC) {
            enqueue(mService.getTopicSearch(keyword, "1"), callback);
        } else {
            enqueue(mService.getLabelSearch(keyword, "1"), callback);
        }
    }

    /** Creates the topic or label named keyword. */
    public void setTopicLabel(KeySearchDelegate.KeySearchType type, String keyword, ApiRequestCallback<TopicLabelEntity> callback) {
        if (type == KeySearchDelegate.KeySearchType.TOPIC) {
            enqueue(mService.setTopicSearch(keyword, uid()), callback);
        } else {
            enqueue(mService.setLabelSearch(keyword, uid()), callback);
        }
    }

    /* Users and actions */

    public void getUserInfo(String userId, ApiRequestCallback<UserInfo> callback) {
        enqueue(mService.getUserInfo(userId, uid()), callback);
    }

    /** type "1" follows targetUserId, "2" stops following. */
    public void setFollow(String targetUserId, String type, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setFollow(uid(), targetUserId, type), callback);
    }

    /** likeType "1" likes, "3" takes the like back. */
    public void setIsLike(String videoId, String likeType, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setIsLike(uid(), videoId, likeType), callback);
    }

    /**
     * Unlike setIsLike, this service method takes videoId before the user id.
     */
    public void setContributeLike(String videoId, String likeType, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setContributeLike(videoId, uid(), likeType), callback);
    }

    /**
     * flag 1 means the item is collected now, so it is taken out; otherwise it is collected. A
     * video is collection type "4" (kept under its video id), a course without a video type "5".
     */
    public void setUserCollection(int flag, String videoId, String content, String playListId, String cnName,
                                  ApiRequestCallback<JsonModel.Empty> callback) {
        // Worked cases: videoId "" with playListId "p9" is a playlist, so the type is "5" and a
        // cancel sends "p9". videoId "v1" gives type "4". With both ids empty it is not a
        // playlist, so a cancel sends an empty video id under "4".
        boolean isPlaylist = TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(playListId);
        String indexType = isPlaylist ? "5" : "4";
        if (flag == 1) {
            // Cancelling sends only the kept id and the type; content and cnName are used only
            // when collecting.
            enqueue(mService.setCancelUserCollection(isPlaylist ? playListId : videoId, indexType), callback);
        } else {
            enqueue(mService.setUserCollection(uid(), content, indexType, videoId, playListId, cnName), callback);
        }
    }

    public void setDeleteVideo(String videoId, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setDeleteVideo(videoId), callback);
    }

    public void setStatisticPieces(String json, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setStatisticPieces(json), callback);
    }

    /** Reports a subtitle fault: the line srt of videoId with the user's message. */
    public void setStaggerSub(String videoId, String srt, String message, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setStaggerSub(uid(), videoId, srt, message), callback);
    }

    public void setUserBackImage(String imgUrl, ApiRequestCallback<JsonModel.Empty> callback) {
        enqueue(mService.setUserBackImage(uid(), imgUrl), callback);
    }

    /**
     * Sends a recording to the speech recognition service with its token, length (ms) and size,
     * and stores the recognised lines (the "content" of the answer) under Store.KEY_SUB_REFINE.
     * The callback gets true once they are stored, false when the file, the request or the
     * recognition failed; it is called on an OkHttp thread.
     */
    public void uploadResource(String path, String token, String duration, String size, Callback<Boolean> callback) {
        // A null path, a missing file or a directory answers false at once on the calling thread,
        // before any request is built.
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            Logs.e("SpokenBackend: no recording at " + path);
            callback.callback(false);
            return;
        }
        // String.valueOf turns a null token, duration or size into the text "null" instead of
        // throwing, so the form always carries all four parts.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", String.valueOf(token))
                .addFormDataPart("duration", String.valueOf(duration))
                .addFormDataPart("size", String.valueOf(size))
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("audio/mpeg")))
                .build();
        // Sent with the resource client instead of through Retrofit, and built by appending to
        // API_HOST, which therefore has to end in "/".
        Request request = new Request.Builder().url(API_HOST + "api/v1/speech/recognition").post(body).build();
        HttpFactory.getInstance(BaseApplication.context).getResourceHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Logs.e("SpokenBackend: recognition of " + path + " failed: " + e);
                callback.callback(false);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                boolean recognised = false;
                // try-with-resources closes the response on every path, including when reading or
                // parsing throws.
                try (okhttp3.Response r = response) {
                    JsonObject result = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    // A missing state or data field, a null body or text that is not a JSON object
                    // throws inside the try and is caught, so the callback still runs once with
                    // false.
                    if (r.isSuccessful() && "0".equals(result.get("state").getAsString()) && result.get("data").isJsonObject()) {
                        // Stores data's JSON text, replacing whatever the previous recognition
                        // stored.
                        mStore.setString(Store.Pref.ACCOUNT, Store.KEY_SUB_REFINE, result.get("data").toString());
                        recognised = true;
                    }
                } catch (RuntimeException | IOException e) {
                    Logs.e("SpokenBackend: recognition answer unreadable: " + e);
                }
                // Runs after the store write, so code in the callback that reads KEY_SUB_REFINE
                // sees the new lines.
                callback.callback(recognised);
            }
        });
    }

    /* Caches */

    /** Fetches the unread message counts, keeps them for getMessageEntity and tells the badges. */
    public void refreshMsgCount(ApiRequestCallback<MessageEntity> callback) {
        // Wraps the caller's callback. The cache is written and the badge pass is posted before
        // the caller runs, but the observers run in a later main-thread message, after the
        // caller's onSucceed.
        enqueue(mService.getMessageCount(uid()), new ApiRequestCallback<MessageEntity>() {
            @Override
            public void onSucceed(ApiResult<MessageEntity> result) {
                // result.data may be null, in which case getMessageEntity returns null, as before
                // any load.
                mMessageEntity = result.data;
                notifyObservers(mMsgCountViewChanged);
                if (callback != null) {
                    callback.onSucceed(result);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    public MessageEntity getMessageEntity() {
        return mMessageEntity;
    }

    /** Loads the newest focus videos into the cache read by getFocus. */
    public void refreshFocus(ApiRequestCallback<VideoList> callback) {
        getFocusList("", cacheInto(true, callback));
    }

    /** Loads the newest pieces into the cache read by getPieces. */
    public void refreshPieces(ApiRequestCallback<VideoList> callback) {
        getPiecesList("0", cacheInto(false, callback));
    }

    /**
     * focus picks the field the list goes to. The caller's callback runs after the cache is set,
     * in the same main-thread pass, so it can read getFocus or getPieces. A failure leaves the old
     * cache as it was.
     */
    private ApiRequestCallback<VideoList> cacheInto(boolean focus, ApiRequestCallback<VideoList> callback) {
        return new ApiRequestCallback<VideoList>() {
            @Override
            public void onSucceed(ApiResult<VideoList> result) {
                // Copies into a new list, so the cache does not share the answer's list; null data
                // or a null result becomes an empty list, which readers can tell apart from null
                // (not loaded).
                List<VideoEntity> list = result.data == null || result.data.result == null
                        ? new ArrayList<>() : new ArrayList<>(result.data.result);
                if (focus) {
                    mFocus = list;
                } else {
                    mPieces = list;
                }
                if (callback != null) {
                    callback.onSucceed(result);
                }
            }

            @Override
            public void onFailure(ApiRequestException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        };
    }

    /** The cached focus videos, or null when not loaded. */
    public List<VideoEntity> getFocus() {
        return mFocus;
    }

    /** The cached pieces, or null when not loaded. */
    public List<VideoEntity> getPieces() {
        return mPieces;
    }

    /** After a login or logout: the caches belonged to the other account. */
    public void onAccountChanged() {
        // Only clears: nothing reloads and no observer is told, so readers get null until the next
        // refresh.
        mFocus = null;
        mPieces = null;
        mMessageEntity = null;
    }

    /* Observers */

    private void notifyObservers(List<Callback<String>> callbacks) {
        // One posted message runs every observer in turn with an empty string, so a perform call
        // made on any thread reaches the observers on the main thread.
        mMainHandler.post(() -> {
            for (Callback<String> callback : callbacks) {
                callback.callback("");
            }
        });
    }

    /**
     * The list keeps a reference to each callback until it is unregistered, so a screen that
     * registers must unregister to be let go.
     */
    public void registerOperateViewChanged(Callback<String> callback) {
        mOperateViewChanged.add(callback);
    }

    public void unregisterOperateViewChanged(Callback<String> callback) {
        mOperateViewChanged.remove(callback);
    }

    public void performOperateNotify() {
        notifyObservers(mOperateViewChanged);
    }

    public void registerDeleteVideoChanged(Callback<String> callback) {
        mDeleteVideoChanged.add(callback);
    }

    public void unregisterDeleteVideoChanged(Callback<String> callback) {
        mDeleteVideoChanged.remove(callback);
    }

    public void performDeleteVideoNotify() {
        notifyObservers(mDeleteVideoChanged);
    }

    public void registerLookMoreChanged(Callback<String> callback) {
        mLookMoreChanged.add(callback);
    }

    public void unregisterLookMoreChanged(Callback<String> callback) {
        mLookMoreChanged.remove(callback);
    }

    public void performLookMoreNotify() {
        notifyObservers(mLookMoreChanged);
    }

    /**
     * There is no perform method for message counts; this list is notified only when
     * refreshMsgCount succeeds.
     */
    public void registerMsgCountViewChanged(Callback<String> callback) {
        mMsgCountViewChanged.add(callback);
    }

    public void unregisterMsgCountViewChanged(Callback<String> callback) {
        mMsgCountViewChanged.remove(callback);
    }

    public void registerClickFocusViewChanged(Callback<String> callback) {
        mClickFocusViewChanged.add(callback);
    }

    public void unregisterClickFocusViewChanged(Callback<String> callback) {
        mClickFocusViewChanged.remove(callback);
    }

    public void performClickFocusNotify() {
        notifyObservers(mClickFocusViewChanged);
    }
}
