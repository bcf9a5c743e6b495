package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.net;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads a local file to the object store under the given key. The endpoint, bucket and the
 * token server come from the system properties oss.endpoint, oss.bucket and oss.stsUrl; the app
 * names none, so without them every upload reports a failure.
 */
public class OssUploader {

    private static OSSClient client;

    public static void upload(Context context, String localPath, String objectKey,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                              OSSProgressCallback<PutObjectRequest> progressCallback) {
        String bucket = System.getProperty("oss.bucket", "");
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localPath);
        request.setProgressCallback(progressCallback);
        OSSClient oss = client(context);
        if (oss == null || bucket.isEmpty()) {
            callback.onFailure(request, new ClientException("object store not configured"), null);
            return;
        }
        oss.asyncPutObject(request, callback);
    }

    private static synchronized OSSClient client(Context context) {
        String endpoint = System.getProperty("oss.endpoint", "");
        String stsUrl = System.getProperty("oss.stsUrl", "");
        if (client == null && !endpoint.isEmpty() && !stsUrl.isEmpty()) {
            client = new OSSClient(context.getApplicationContext(), endpoint, new OSSAuthCredentialsProvider(stsUrl));
        }
        return client;
    }
}
