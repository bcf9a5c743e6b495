/*
 * WorkManager worker that reads "title", "message" and "image" strings from its input data and
 * then reports success without further steps.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class FileUploadWorker extends Worker {
    private Context mContext;

    public FileUploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        mContext = context;

        if (workerParams.getInputData() == null) {
            return;
        }

    }

    @NonNull
    @Override
    public Result doWork() {
        String title = getInputData().getString("title");
        String message = getInputData().getString("message");
        String imageUrl = getInputData().getString("image");

        // Success is returned unconditionally, so WorkManager never retries this work.
        return Result.success();
    }
}
