package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the user's actions and uploads them in batches. Callers fill the action id and its
 * params; the bean stamps the session, sequence and time itself. The queue is kept in the
 * preferences, so actions not yet sent survive a restart. A batch is sent when the queue reaches
 * Config.USER_ACTION_NUM and at every start (postData); a failed upload keeps the batch queued.
 */
public class UserActionUtils {
    private static final String PREF = "user_action";
    private static final String KEY_QUEUE = "queue";
    private static UserActionUtils sInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;
    private final List<UserActionBean> mQueue;
    private volatile boolean mPosting;

    private UserActionUtils(Context context) {
        mContext = context.getApplicationContext();
        mPrefs = mContext.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        List<UserActionBean> saved = null;
        try {
            saved = new Gson().fromJson(mPrefs.getString(KEY_QUEUE, "[]"),
                    new TypeToken<List<UserActionBean>>() {
                    }.getType());
        } catch (Exception e) {
            Logs.e("UserActionUtils: dropped an unreadable queue");
        }
        mQueue = saved == null ? new ArrayList<>() : new ArrayList<>(saved);
    }

    public static synchronized UserActionUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserActionUtils(context);
        }
        return sInstance;
    }

    public void insertAction(UserActionBean bean) {
        boolean full;
        synchronized (this) {
            mQueue.add(bean);
            save();
            full = mQueue.size() >= Config.USER_ACTION_NUM;
        }
        if (full) {
            postData();
        }
    }

    /** Uploads every queued action in one request and drops them from the queue once it succeeds. */
    public void postData() {
        final List<UserActionBean> batch;
        synchronized (this) {
            if (mPosting || mQueue.isEmpty()) {
                return;
            }
            mPosting = true;
            batch = new ArrayList<>(mQueue);
        }
        String result = GsonUtils.getInstance().toJson(batch);
        RetrofitClient.getInstance(mContext).HttpPost(RetrofitClient.apiService.recordUserBehavior(result), new HttpCallBack(mContext) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                synchronized (UserActionUtils.this) {
                    mQueue.removeAll(batch);
                    save();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {
                Logs.e("UserActionUtils: upload failed, " + batch.size() + " actions kept");
            }

            // A reply that sends the user to the login screen reaches neither method above, so
            // the next upload is allowed here, whatever the outcome.
            @Override
            public void onComplete() {
                mPosting = false;
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                mPosting = false;
                super.onError(e);
            }
        });
    }

    private void save() {
        mPrefs.edit().putString(KEY_QUEUE, GsonUtils.getInstance().toJson(mQueue)).apply();
    }
}
