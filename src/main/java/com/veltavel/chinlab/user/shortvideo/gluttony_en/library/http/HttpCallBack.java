/*
 * Turns each backend reply wrapped in BaseResult into a call to onSuccess or onFailure, which
 * subclasses implement. onNext sorts each reply by its numeric state. A few states count as
 * success and a few send the user back to login. One state shows an error snackbar, one opens the
 * service-error screen, and any other state goes to onFailure. onError sorts thrown exceptions in
 * a similar way. toLogin clears stored data, finishes activities, stops the study-time service and
 * rebuilds the shared RetrofitClient, then starts the login screen.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ServiceErrorActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.service.StudyTimeService;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public abstract class HttpCallBack<T> implements Observer<BaseResult<T>> {
    /**
     * Set in onSubscribe and disposed in onComplete.
     */
    private Disposable disposable;
    private final Context context;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    public HttpCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onNext(BaseResult<T> tBaseResult) {
        // States 0, 10004 and 10017 all reach onSuccess, so a subclass that needs only state 0
        // must check getState itself, as QNUploadUtils does.
        if (tBaseResult.getState() == 0 || tBaseResult.getState() == 10004 || tBaseResult.getState() == 10017) {
            onSuccess(tBaseResult);
        } else if (tBaseResult.getState() == 10029 || tBaseResult.getState() == 10032) {
            // There is no context check here, unlike 10049, but toLogin checks for null itself, so
            // both branches behave the same.
            toLogin();
        } else if (tBaseResult.getState() == 10049) {
            if (this.context != null) {
                toLogin();
            }
        } else if (tBaseResult.getState() == 10037) {
            if (this.context != null) {
                SnackBarUtils.showError(this.context, R.string.can_not_attention);
            }
        } else if (tBaseResult.getState() == 9001) {
            if (this.context != null) {
                Intent intent = new Intent(context, ServiceErrorActivity.class);
                // The new-task flag is needed because context may be a
                // non-Activity context here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("desc", tBaseResult.getMessage());
                context.startActivity(intent);
            }
        } else {
            // Any other state, for example 10030, reaches onFailure with a new
            // UnknownHostException, isNetWorkError false and the reply itself, so the subclass can
            // read the server's message.
            onFailure(new UnknownHostException(), false, tBaseResult);
        }
    }

    private void toLogin() {
        if (context != null) {
            PublicResource.getInstance().cleanSharedPreference();
            FinishActivityManager.getManager().finishAllActivity();
            Intent intent1 = new Intent(context, StudyTimeService.class);
            context.stopService(intent1);
            PublicResource.getInstance().cleanSharedPreference();
            // This rebuilds the shared ApiService with headers read again from PublicResource,
            // which was just cleared.
            RetrofitClient.getInstance(this.context).resetRetrofitClient();
            Intent intentLogin = new Intent(context, LoginFirstActivity.class);
            // A service or the application context may call this: it needs a new task.
            intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentLogin);
        }
    }


    @Override
    public void onError(Throwable e) {
        // The catch only prints, so an exception thrown by onFailure or toLogin never leaves
        // onError.
        try {
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException
                    || e instanceof HttpException) {   //   网络错误
                onFailure(e, true, null);
            } else if (e instanceof NullPointerException && e.getMessage() != null && e.getMessage().contains("Authorization")) {   //   空指针
                toLogin();
            } else if (e instanceof IllegalArgumentException) {
                toLogin();
            } else {
                onFailure(e, false, null);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    protected abstract void onSuccess(BaseResult<T> t);

    /**
     * isNetWorkError is true only from onError's transport branch; t is non-null only when onNext
     * falls through with an unknown state.
     */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError, BaseResult<T> t);
}
