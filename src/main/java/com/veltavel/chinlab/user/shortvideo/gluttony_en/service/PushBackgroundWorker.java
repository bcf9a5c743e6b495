/*
 * WorkManager worker that shows a push notification with a large image. doWork reads the title,
 * message and image URL from its input, posts the image load to the UI thread, and blocks its own
 * thread on a latch until the load callback runs. When a bitmap arrives, it is passed with the
 * text to sendNotification; when it is null, nothing is shown. The work reports success in every
 * case.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.ImageUtils;

import java.util.concurrent.CountDownLatch;

import me.add1.iris.utilities.ThreadUtils;

public class PushBackgroundWorker extends Worker {

    private static final String TAG = "BackgroundWorker";
    /**
     * Context given by WorkManager, kept so sendNotification can build the intent, read resources
     * and get the notification service.
     */
    private Context mContext;

    public PushBackgroundWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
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

        // Holds a single count: the callback below releases it exactly once, whether or not a
        // bitmap was loaded.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // doWork runs off the main thread, so the image request is posted to the UI thread while
        // this thread waits for its callback.
        ThreadUtils.postOnUiThread(() -> ImageUtils.getBitmap(imageUrl, (bitmap) -> {
            if (bitmap != null) {
                sendNotification(title, message, bitmap);
            }
            // Counting down outside the null check ensures a failed load still releases the
            // waiting thread.
            countDownLatch.countDown();
        }));

        try {
            // await has no timeout, so the work stays running until the callback above fires.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // On interruption the wait ends early, and the work still reports success, possibly
            // before any notification is posted.
            e.printStackTrace();
        }

        return Result.success();
    }

    private void sendNotification(String title, String message, Bitmap icon) {
        Intent intent = new Intent(mContext, NewMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = mContext.getString(R.string.notification_channel);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(mContext, channelId)
                        .setSmallIcon(R.drawable.logout_icon)
                        .setContentTitle(title)
                        .setLargeIcon(icon)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist on API 26 and above before notifying; an existing channel with
            // this id keeps its settings.
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 means each notification from this worker replaces the one it posted
        // before.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
