/*
 * Receives the Tencent XG push SDK callbacks and turns them into logs, EventBus messages and
 * stored notification records. Pass-through messages in onTextMessage are parsed with Gson into
 * beans and posted as BusMessage codes. onNotifactionShowedResult posts a code for certain action
 * ids, saves an XGNotification through NotificationService and then broadcasts the shared intent.
 * Registration, unregistration and tag callbacks only log their outcome, and the click callback
 * only logs a "key" value taken from the custom JSON.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.push;

import android.content.Context;
import android.content.Intent;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CreditPushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.PushBackBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.PushBean;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送相关的回调
 */
public class XGPushMessageReceiver extends XGPushBaseReceiver {
    /**
     * One intent instance is built per receiver object and reused for every broadcast sent after a
     * shown notification is saved; listeners must register for this action string.
     */
    private Intent intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

    /**
     * @param context  Context
     * @param errorCode 错误码。0表示注册成功，其余为注册失败，失败码见XGPushBaseReceiver文档
     * @param message  注册结果的描述。
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

        // message supplies the token that is logged on success, so a null context or message skips
        // the callback entirely.
        if (context == null || message == null) {
            return;
        }

        String text = "";
        // errorCode 0 means success; any other value is appended to the failure text.
        if (errorCode == 0) {
            text = message + "注册成功";
            Logs.e("token：" + message.getToken());

        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }

        Logs.d(text);

    }

    /**
     * @param context  Context
     * @param errorCode 错误码。0表示注销成功，其余为注销失败，失败码见XGPushBaseReceiver文档
     */
    @Override

    public void onUnregisterResult(Context context, int errorCode) {

        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Logs.d(text);

    }

    /**
     * @param context Context
     * @param tagName 操作的标签的名字
     * @param errorCode 错误码。0表示某一个标签操作成功，其余标签操作失败，失败码见XGPushBaseReceiver文档
     */
    @Override

    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        String tag = XGPushManager.getServiceTag(context);
        Logs.d(text);

    }

    /**
     * @param context Context
     * @param tagName 操作的标签的名字
     * @param errorCode 错误码。0表示某一个标签操作成功，其余标签操作失败，失败码见XGPushBaseReceiver文档
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";

        Logs.d(text);

    }

    /**
     * 接收到的通知消息，不会弹出通知
     * @param context 上下文
     * @param message 收到的透传消息
     */
    @Override

    public void onTextMessage(Context context, XGPushTextMessage message) {

        String text = "收到消息:" + message.getCustomContent();

        Logs.e(text);
        String customContent = "";
        // Custom content takes priority; when it is empty, the plain message content is parsed as
        // the JSON instead.
        if (message.getCustomContent().isEmpty()) {
            customContent = message.getContent();
        } else {
            customContent = message.getCustomContent();
        }

        // The chosen JSON is parsed as a PushBackBean whose content field is itself a JSON string,
        // which is parsed again in the else branch below.
        PushBackBean pushBackBean = GsonUtils.getInstance().fromJson(customContent, PushBackBean.class);
        String content = pushBackBean == null ? null : pushBackBean.getContent();
        // This is a plain substring test on the raw JSON, so "data" appearing anywhere, in a key
        // or in a value, posts code 97 and skips the credit parsing.
        if (customContent.contains("data")) {
            EventBus.getDefault().post(new BusMessage(97, ""));
        } else {

            // The nested content is parsed a second time as a CreditPushBean, and whether it
            // carries an action_id decides between code 58 and code 55; both post the bean itself
            // as the payload.
            CreditPushBean creditPushBean = GsonUtils.getInstance().fromJson(content, CreditPushBean.class);
            if (creditPushBean != null && creditPushBean.getAction_id() != null) {
                EventBus.getDefault().post(new BusMessage(58, creditPushBean));
            } else if (creditPushBean != null) {
                EventBus.getDefault().post(new BusMessage(55, creditPushBean));
            }

        }
        Logs.e("customContent" + customContent);
    }

    /**
     * 通知点击回调 actionType=1为该消息被清除，actionType=0为该消息被点击
     */
    @Override

    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Only the clicked and deleted action types set text; any other type leaves it empty.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击啦
            text = "通知被打开 :" + message;

        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除啦
            text = "通知被清除 :" + message;

        }

        // 获取自定义key-value
        if (message != null) {
            String customContent = message.getCustomContent();
            // Null or empty custom content skips JSON parsing, and malformed JSON is caught with
            // only its stack trace printed.
            if (customContent != null && customContent.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(customContent);
                    // key为前台配置的key
                    if (!obj.isNull("key")) {
                        String value = obj.getString("key");
                        Logs.d("get custom value:" + value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * 通知被展示回调
     * 该方法可以用来监听通知展示状态
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        message.getNotificationActionType();
        String str = message.getCustomContent();
        // The custom content of the shown notification is parsed as a PushBean; if that yields
        // null, no event is posted, but the notification is still saved below.
        PushBean tpushMessageExt = GsonUtils.getInstance().fromJson(str, PushBean.class);
        if (tpushMessageExt != null) {
            if (tpushMessageExt.getAction_id() != null && !tpushMessageExt.getAction_id().isEmpty()) {
                // action_id must be a decimal integer for Integer.parseInt; ids 1, 3, 4, 5 and 6
                // post code 43, while 2 and every other id post nothing.
                int actionId = Integer.parseInt(tpushMessageExt.getAction_id());
                if (actionId == 1 || actionId == 3 || actionId == 4 || actionId == 5
                        || actionId == 6) {
                    EventBus.getDefault().post(new BusMessage(43, ""));
                }
            }
        }
        // 获取自定义key-value
        if (message != null) {
            // Copies the id, title, content, open type and target activity of the shown
            // notification into a new record.
            XGNotification xgNotification = new XGNotification();
            xgNotification.setMsg_id(message.getMsgId());
            xgNotification.setTitle(message.getTitle());
            xgNotification.setContent(message.getContent());
            // 通知打开方式
            xgNotification.setNotificationActionType(message.getNotificationActionType());
            // 打开页面或URL
            xgNotification.setActivity(message.getActivity());
            // The timestamp uses the device's default time zone with a 24-hour clock, so a
            // notification shown at 9:05:02 PM gets 21:05:02 as its time part.
            xgNotification.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
            // The save call runs before the broadcast, so listeners are notified only after it has
            // been made.
            NotificationService.getInstance(context).save(xgNotification);
            context.sendBroadcast(intent);
        }
    }
}
