/*
 * Handles a link that opens the app and routes it by its action_id query parameter. onCreate reads
 * the link, copies the action id (and, for id 7, the video fields) into a PushBean, and hands it
 * to JumpTo. JumpTo consults FinishActivityManager's activity stack. When NewMainActivity is
 * present, it opens the message list or the video player directly; when other activities exist, it
 * only closes itself; otherwise it starts StartActivity with the bean as "push_data".
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.StartActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FinishActivityManager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.PushBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

public class JumpActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);
        // getData is the URI the activity was opened with; when it is null, onCreate does nothing
        // beyond showing the layout.
        Uri uri = getIntent().getData();
        if (uri != null) {
            Logs.e("JumpActivity:" + uri.toString());
            String id = uri.getQueryParameter("action_id");
            Logs.e("JumpActivity:" + id);
            // Without an action id, or with one that is not a number, there is no destination. The
            // activity closes when other activities are open, or, when it is alone, starts
            // StartActivity without extras.
            if (id != null && !id.isEmpty() && TextUtils.isDigitsOnly(id)) {
                PushBean tpushMessageExt = new PushBean();
                tpushMessageExt.setAction_id(id);
                // Integer.parseInt is applied to the id both here and again in JumpTo.
                int action_id = Integer.parseInt(id);
                // Only the share-video action carries extra fields. Each field is copied only if
                // its query parameter is present, so absent ones stay unset on the bean.
                if (action_id == 7) {
                    String video_id = uri.getQueryParameter("video_id");
                    if (video_id != null) {
                        tpushMessageExt.setVideo_id(video_id);
                    }
                    String user_image = uri.getQueryParameter("user_image");
                    if (user_image != null) {
                        tpushMessageExt.setUser_image(user_image);
                    }
                    String video_name = uri.getQueryParameter("video_name");
                    if (video_name != null) {
                        tpushMessageExt.setVideo_name(video_name);
                    }
                    String radio_duration = uri.getQueryParameter("radio_duration");
                    if (radio_duration != null) {
                        tpushMessageExt.setRadio_duration(radio_duration);
                    }
                    String video_ratio = uri.getQueryParameter("video_ratio");
                    if (video_ratio != null) {
                        tpushMessageExt.setVideo_ratio(video_ratio);
                    }
                    String user_nikename = uri.getQueryParameter("user_nikename");
                    if (user_nikename != null) {
                        tpushMessageExt.setUser_nikename(user_nikename);
                    }
                    String video_img = uri.getQueryParameter("video_img");
                    if (video_img != null) {
                        tpushMessageExt.setVideo_img(video_img);
                    }
                    String user_id = uri.getQueryParameter("user_id");
                    if (user_id != null) {
                        tpushMessageExt.setUser_id(user_id);
                    }
                }
                JumpTo(tpushMessageExt);
            } else {
                // A stack size greater than 1 is treated as the app already having other screens
                // open, so finishing is enough.
                if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
                    finish();
                } else {
                    startActivity(new Intent(this, StartActivity.class));
                    finish();
                }
            }
        }
    }

    /**
     * Routes by the numeric action id. Ids outside 1–7 and 16–22 are handled like a link without
     * a valid action id.
     */
    private void JumpTo(PushBean tpushMessageExt) {
        int actionId = Integer.parseInt(tpushMessageExt.getAction_id());
        switch (actionId) {
            case 1://公告消息
            case 2:
            case 3:
            case 4://公告消息
            case 5:
            case 6:
                if (FinishActivityManager.getManager().getmActivityStack() != null && (FinishActivityManager.getManager().hasActivity(NewMainActivity.class) || FinishActivityManager.getManager().hasActivity(NewMainActivity.class))) {
                    // When the main screen is present, the message screen opens on a tab chosen
                    // from the id: 1 gives 3, 2 gives 1, 3 and 4 give 2, and 5 and 6 keep the
                    // default 1.
                    int top_message_type = 1;
                    if (actionId == 1) {
                        top_message_type = 3;
                    } else if (actionId == 2 || actionId == 16 || actionId == 22) {
                        top_message_type = 1;
                    } else if (actionId == 3 || actionId == 4 || actionId == 17 || actionId == 18) {
                        top_message_type = 2;
                    }
                    startActivity(new Intent(this, NewMessagesNewActivity.class).putExtra("top_message_type", top_message_type).putExtra("push", true));
                    finish();
                } else {
                    // Without the main screen, an app that already has other activities open only
                    // closes this one; otherwise launch goes through StartActivity carrying the
                    // bean as "push_data".
                    if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
                        finish();
                    } else {
                        startActivity(new Intent(this, StartActivity.class).putExtra("push_data", tpushMessageExt));
                        finish();
                    }
                }
                break;
            case 7://分享视频
                if (FinishActivityManager.getManager().hasActivity(NewMainActivity.class)) {
                    // The video fields from the bean are mapped onto a VideoDetailBean.ResultBean,
                    // which PlayerNewActivity receives under the "data" extra with "video_page"
                    // set to "h".
                    VideoDetailBean.ResultBean map = new VideoDetailBean.ResultBean();
                    if (tpushMessageExt.getVideo_id() != null) {
                        map.setVideo_id(tpushMessageExt.getVideo_id());
                    }
                    if (tpushMessageExt.getVideo_ratio() != null) {
                        map.setVideo_ratio(tpushMessageExt.getVideo_ratio());
                    }

                    if (tpushMessageExt.getRadio_duration() != null) {
                        // radio_duration is parsed with Integer.parseInt and stored as the audio
                        // duration; for example, "12" sets 12. A value that is not an integer
                        // string leaves the duration unset.
                        try {
                            map.setAudio_duration(Integer.parseInt(tpushMessageExt.getRadio_duration()));
                        } catch (NumberFormatException e) {
                            Logs.e("JumpActivity:" + e.getMessage());
                        }
                    }
                    if (tpushMessageExt.getUser_image() != null) {
                        map.setUser_image(tpushMessageExt.getUser_image());
                    }
                    if (tpushMessageExt.getUser_nikename() != null) {
                        map.setUser_nikename(tpushMessageExt.getUser_nikename());
                    }
                    if (tpushMessageExt.getVideo_img() != null) {
                        map.setVideo_img(tpushMessageExt.getVideo_img());
                    }
                    if (tpushMessageExt.getVideo_name() != null) {
                        map.setVideo_name(tpushMessageExt.getVideo_name());
                    }

                    if (tpushMessageExt.getUser_id() != null) {
                        map.setUser_id(tpushMessageExt.getUser_id());
                    }
                    startActivity(new Intent(this, PlayerNewActivity.class)
                            .putExtra("data", map)
                            .putExtra("video_page", "h"));
                    finish();
                } else if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
                    finish();
                } else {
                    startActivity(new Intent(this, StartActivity.class).putExtra("push_data", tpushMessageExt));
                    finish();
                }

                break;
            case 16://打卡提醒
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                if (FinishActivityManager.getManager().getmActivityStack() != null && (FinishActivityManager.getManager().hasActivity(NewMainActivity.class) || FinishActivityManager.getManager().hasActivity(NewMainActivity.class))) {
                    // For 16–22 the tab follows the same rule: 16 and 22 give 1, 17 and 18 give 2,
                    // and 19, 20 and 21 keep the default 1. For example, id 18 opens
                    // NewMessagesNewActivity with top_message_type 2.
                    int top_message_type = 1;
                    if (actionId == 1) {
                        top_message_type = 3;
                    } else if (actionId == 2 || actionId == 16 || actionId == 22) {
                        top_message_type = 1;
                    } else if (actionId == 3 || actionId == 4 || actionId == 17 || actionId == 18) {
                        top_message_type = 2;
                    }
                    startActivity(new Intent(this, NewMessagesNewActivity.class).putExtra("top_message_type", top_message_type).putExtra("push", true));
                    finish();
                } else {
                    if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
                        finish();
                    } else {
                        startActivity(new Intent(this, StartActivity.class).putExtra("push_data", tpushMessageExt));
                        finish();
                    }
                }
                break;
            default:
                if (FinishActivityManager.getManager().getmActivityStack() == null || FinishActivityManager.getManager().getmActivityStack().size() <= 1) {
                    startActivity(new Intent(this, StartActivity.class));
                }
                finish();
                break;
        }
    }
}
