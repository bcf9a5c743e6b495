package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.DaoMaster;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.UserActionBeanDao;

import java.util.List;

/**
 * Queues the user's actions and uploads them in batches. Callers fill the action id and its
 * params; the bean stamps the session, sequence and time itself. The queue is the
 * USER_ACTION_BEAN table of gluttony.db, so actions not yet sent survive a restart. A batch is
 * sent when the queue reaches Config.USER_ACTION_NUM and at every start (postData); a failed
 * upload keeps the batch queued.
 */
public class UserActionUtils {
    private static UserActionUtils sInstance;
    private final Context mContext;
    private final UserActionBeanDao mDao;
    private volatile boolean mPosting;

    private UserActionUtils(Context context) {
        mContext = context.getApplicationContext();
        mDao = DaoMaster.newDevSession(mContext, "gluttony.db").getUserActionBeanDao();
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
            mDao.insert(bean);
            full = mDao.count() >= Config.USER_ACTION_NUM;
        }
        if (full) {
            postData();
        }
    }

    /** Uploads every queued action in one request and drops them from the queue once it succeeds. */
    public void postData() {
        final List<UserActionBean> batch;
        synchronized (this) {
            if (mPosting) {
                return;
            }
            batch = mDao.loadAll();
            if (batch.isEmpty()) {
                return;
            }
            mPosting = true;
        }
        String result = GsonUtils.getInstance().toJson(batch);
        RetrofitClient.getInstance(mContext).HttpPost(RetrofitClient.apiService.recordUserBehavior(result), new HttpCallBack(mContext) {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                synchronized (UserActionUtils.this) {
                    mDao.deleteInTx(batch);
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
}
