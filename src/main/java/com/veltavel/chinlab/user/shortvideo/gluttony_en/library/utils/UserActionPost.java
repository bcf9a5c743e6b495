/*
 * Reports a user action to the server. getInstance returns one shared instance. sendPost builds an
 * action record from an id and page number, turns it into JSON and posts it through the Retrofit
 * client on a new background thread. The JSON is logged on success or failure.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.content.Context;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

public class UserActionPost {
    private static UserActionPost userActionUtils;
    private static Context mContext;

    public static UserActionPost getInstance(Context context) {
        // Runs on every call, so the stored context belongs to the most recent caller's
        // application. sendPost reads this field, so getInstance must be called before it.
        mContext = context.getApplicationContext();
        if (userActionUtils == null) {
            synchronized (UserActionPost.class) {
                if (userActionUtils == null) {
                    userActionUtils = new UserActionPost();
                }
            }
        }
        return userActionUtils;
    }

    public void sendPost(final int action_id, final int page) {
        // Each call starts its own thread. Nothing is returned to the caller, and the outcome is
        // only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserNewActionBean actionBean = new UserNewActionBean();
                actionBean.setAction_id(action_id);
                actionBean.setPage_num(page);
                final String data = GsonUtils.getInstance().toJson(actionBean);

                RetrofitClient.getInstance(mContext)
                        .HttpPost(RetrofitClient.apiService.userAction(data), new HttpCallBack(mContext) {
                    //请求成功
                    @Override
                    protected void onSuccess(BaseResult baseResult) {
                        Logs.e("埋点：onSuccess" + data);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork, BaseResult baseResult) {
                        Logs.e("埋点：onFailure" + data);
                    }

                });
            }
        }).start();
    }
}
