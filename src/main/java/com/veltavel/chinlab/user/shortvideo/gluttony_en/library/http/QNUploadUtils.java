package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import android.content.Context;
import android.net.Uri;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.SnackBarUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.QiuNiuTokenBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.QNUploadHandler;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Process-wide uploader: fetches an upload token from the API, then sends the file with the
 * storage SDK, reporting to whichever QNUploadHandler was set last.
 */
public class QNUploadUtils implements UpCompletionHandler, UpProgressHandler {
    private static QNUploadUtils qnUploadUtils;
    private UploadManager uploadManager;
    private Context context;
    private QNUploadHandler qnUploadHandler;

    //单例模式
    private QNUploadUtils(Context context) {
        // Keeps only the application context so the singleton holds no Activity.
        this.context = context.getApplicationContext();
        Configuration.Builder builder = new Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60) // 服务器响应超时
                //自定义本地文件记录器
                .recorder(null)
                .recorder(null, null);
        // With app.baseUrl set, uploads go to that server (plain http) instead of the storage zones.
        String baseUrl = System.getProperty("app.baseUrl");
        if (baseUrl != null) {
            Uri base = Uri.parse(baseUrl);
            builder.zone(new FixedZone(new String[]{base.getHost() + ":" + base.getPort()})).useHttps(false);
        }
        Configuration config = builder.build();
        // The second argument sets how many threads the upload manager may use.
        uploadManager = new UploadManager(config, 3);
    }

    public static QNUploadUtils getInstance(Context context) {
        // Not synchronized; concurrent first calls could each build an instance.
        if (qnUploadUtils == null) {
            qnUploadUtils = new QNUploadUtils(context);
        }

        return qnUploadUtils;
    }

    public void UploadFile(String localHost, HashMap<String, String> params, QNUploadHandler qnUploadHandler, int type) {
        // A null handler keeps the previous one, so callbacks from this upload may reach an
        // earlier caller's handler.
        if (qnUploadHandler != null) {
            this.qnUploadHandler = qnUploadHandler;
        }
        getQiuNiuVideoToken(localHost, params, type);
    }

    public void UploadFile(String localHost, String name, HashMap<String, String> params, QNUploadHandler qnUploadHandler) {
        if (qnUploadHandler != null) {
            this.qnUploadHandler = qnUploadHandler;
        }
        getQiuNiuToken(localHost, name, params);
    }

    //    从这里判断是视频/音频
    private void getQiuNiuVideoToken(String localHost, HashMap<String, String> params, int type) {

        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.getQiuNiuToken(), new HttpCallBack<QiuNiuTokenBean>(context) {
            @Override
            protected void onSuccess(BaseResult<QiuNiuTokenBean> t) {
                if (t.getState() == 0) {
                    String token = t.getData().getToken();
                    String key;
                    // type 3 uploads with an .mp3 key; every other type uses .mp4. The base name
                    // comes from the server.
                    if (type == 3) {
                        key = t.getData().getVideo_name() + ".mp3";
                    } else {
                        key = t.getData().getVideo_name() + ".mp4";
                    }
                    doUpload(localHost, key, token, params);
                } else {
                    // HttpCallBack also passes states 10004 and 10017 to onSuccess; those land
                    // here as upload errors.
                    SnackBarUtils.showSuccess(context, R.string.upload_error);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<QiuNiuTokenBean> tBaseResult) {
                SnackBarUtils.showSuccess(context, R.string.upload_error);
            }
        });
    }

    private void getQiuNiuToken(String localHost, String name, HashMap<String, String> params) {
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.getUploadToken("0"), new HttpCallBack<QiuNiuTokenBean>(context) {
            @Override
            protected void onSuccess(BaseResult<QiuNiuTokenBean> t) {
                if (t.getState() == 0) {
                    String token = t.getData().getToken();
                    doUpload(localHost, name, token, params);

                } else {
                    SnackBarUtils.showSuccess(context, R.string.upload_error);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<QiuNiuTokenBean> tBaseResult) {
                SnackBarUtils.showSuccess(context, R.string.upload_error);
            }
        });
    }

    //    上传七牛云
    private void doUpload(String localHost, String name, String token, HashMap<String, String> params) {
        // Registers this object as the progress handler, so progress arrives through progress()
        // below.
        UploadOptions options = new UploadOptions(params, null, false,
                this, null);
        uploadManager.put(new File(localHost), name, token,
                this, options);
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            if (qnUploadHandler != null) {
                qnUploadHandler.onComplete(key);
            }
        } else if (qnUploadHandler != null) {
            qnUploadHandler.onError(key);
        }
    }

    @Override
    public void progress(String key, double percent) {
        if (qnUploadHandler != null) {
            qnUploadHandler.onProgress(percent);
        }
    }

    /**
     * Call when the screen goes away so later callbacks from a running upload are dropped instead
     * of reaching it.
     */
    public void removeCallback() {
        if (qnUploadHandler != null) {
            qnUploadHandler = null;
        }
    }
}
