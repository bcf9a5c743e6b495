/*
 * Turns incoming push notifications into local system notifications. onNotification bumps a
 * counter kept as a string in the ACCOUNT preferences, merges the push title and content into a
 * copy of the extras map, and passes it through handleNow to sendNotification. sendNotification
 * reads the counter back and uses it as both the pending intent request code and the notification
 * id, so successive pushes get distinct ids and stack instead of replacing one another. The other
 * push callbacks are left empty, and the notify and notifyId fields are overwritten on each call.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.NewMainActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.Store;

import java.util.HashMap;
import java.util.Map;

public class EAMSMessageReceiver extends MessageReceiver {

    // 消息接收部分的LOG_TAG
    private static final String TAG = "Eams";

    /**
     * Last raw counter string read from the store; it is only meaningful right after one of the
     * reads below.
     */
    private String notify;
    private int notifyId;

    @Override
    public void onNotification(Context context, String title, String content, Map<String, String> extraMap) {
        Log.e(TAG, "notification");
        notify = SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "notification");
        // An empty stored value starts the count at zero; otherwise the stored decimal string is
        // parsed, so the first push stores "1", the next "2", and so on.
        notifyId = TextUtils.isEmpty(notify) ? 0 : Integer.parseInt(notify);
        notifyId++;
        // Writing the incremented value back before sending lets sendNotification, which rereads
        // the store, pick up this new id: a stored "3" becomes 4 here, and notification 4 is
        // shown.
        SpokenBackend.getInstance().getStore().setString(Store.Pref.ACCOUNT, "notification", "" + notifyId);

        // Copied so that the added title and body do not write into the map the push SDK passed
        // in; these keys overwrite any extras with the same names.
        Map<String, String> data = new HashMap<>(extraMap);
        data.put("title", title);
        data.put("body", content);
        handleNow(context, data);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {

    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {

    }

    /**
     * Builds a one-time WorkManager request for PushBackgroundWorker that carries the push title
     * and content under "title" and "message", the keys that worker reads.
     */
    private void scheduleJob(@NonNull Context context, @NonNull CPushMessage message) {
        Data.Builder data = new Data.Builder();
        data.putString("title", message.getTitle());
        data.putString("message", message.getContent());

        OneTimeWorkRequest.Builder work = new OneTimeWorkRequest.Builder(PushBackgroundWorker.class);
        work.setInputData(data.build());
        OneTimeWorkRequest uploadWorkRequest = work.build();

        WorkManager.getInstance(context).beginWith(uploadWorkRequest).enqueue();
    }

    /**
     * Shows the notification at once on the caller's thread, with no WorkManager scheduling.
     */
    public void handleNow(@NonNull Context context, @NonNull Map<String, String> message) {
        sendNotification(context, message);
    }

    private void sendNotification(@NonNull Context context, Map<String, String> message) {
        SpokenBackend.getInstance().refreshMsgCount(null);

        notify = SpokenBackend.getInstance().getStore().getString(Store.Pref.ACCOUNT, "notification");
        notifyId = TextUtils.isEmpty(notify) ? 0 : Integer.parseInt(notify);

        Intent intent = new Intent(context, NewMainActivity.class);
        // The "url" extra is forwarded so the opened activity can read it; a push without one
        // sends null.
        intent.putExtra("url", message.get("url"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using notifyId as the request code gives each notification its own PendingIntent, so a
        // tap carries that push's url rather than one shared intent; FLAG_ONE_SHOT lets it fire
        // only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = context.getString(R.string.notification_channel);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(message.get("title"))
                        .setContentText(message.get("body"))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its settings unchanged, so doing
            // this on every push on API 26 and above keeps the channel present without resetting
            // it.
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Uses the same id as the request code above; reusing an id would replace the earlier
        // notification instead of adding one.
        notificationManager.notify(notifyId, notificationBuilder.build());
    }

}
