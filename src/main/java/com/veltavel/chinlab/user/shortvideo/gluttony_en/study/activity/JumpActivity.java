/*
 * Handles an incoming URI by reading its action_id and other query parameters into a PushBean and
 * choosing a screen from what FinishActivityManager already holds. With no URI, it only shows its layout.
 * With no numeric action_id, it closes itself, first starting StartActivity unless more than one
 * activity is tracked. For action 7 it also copies the video fields from the URI. routePush then opens
 * PlayerActivity or NewMessagesActivity directly when HomeActivity is alive, or forwards the bean
 * to StartActivity as "push_data" on a cold start.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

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
    Uri uri = getIntent().getData();
    if (uri != null) {
      //这里可以取得自己想要的页面 也可以取得传递的参数
      Logs.e("JumpActivity:" + uri.toString());
      String code = uri.getQueryParameter("action_id");
      Logs.e("JumpActivity:" + code);
      if (code == null || code.isEmpty() || !TextUtils.isDigitsOnly(code)) {
        // More than one tracked activity is taken to mean the app is already running, so closing
        // this screen returns to it.
        if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
          finish();
        } else {
          startActivity(new Intent(JumpActivity.this, StartActivity.class));
          finish();
        }
      } else {
        PushBean pushBean = new PushBean();
        pushBean.setAction_id(code);
        // action_id is numeric here, as parseInt needs. Only action 7 carries video fields; other
        // actions keep just the id.
        if (Integer.parseInt(code) == 7) {
          // Each parameter is copied only when present, so a missing one leaves that bean field
          // unset.
          String video_id = uri.getQueryParameter("video_id");
          if (video_id != null) {
            pushBean.setVideo_id(video_id);
          }
          String user_image = uri.getQueryParameter("user_image");
          if (user_image != null) {
            pushBean.setUser_image(user_image);
          }
          String video_name = uri.getQueryParameter("video_name");
          if (video_name != null) {
            pushBean.setVideo_name(video_name);
          }
          String radio_duration = uri.getQueryParameter("radio_duration");
          if (radio_duration != null) {
            pushBean.setRadio_duration(radio_duration);
          }
          String video_ratio = uri.getQueryParameter("video_ratio");
          if (video_ratio != null) {
            pushBean.setVideo_ratio(video_ratio);
          }
          String user_nikename = uri.getQueryParameter("user_nikename");
          if (user_nikename != null) {
            pushBean.setUser_nikename(user_nikename);
          }
          String video_img = uri.getQueryParameter("video_img");
          if (video_img != null) {
            pushBean.setVideo_img(video_img);
          }
          String user_id = uri.getQueryParameter("user_id");
          if (user_id != null) {
            pushBean.setUser_id(user_id);
          }
        }
        routePush(pushBean);
      }
    }
  }

  /**
   * 根据 action_id 跳转到对应页面
   */
  private void routePush(PushBean pushBean) {
    // The id is parsed again from the bean, so routing depends only on the PushBean.
    int actionID = Integer.parseInt(pushBean.getAction_id());
    switch (actionID) {
      case 7:
      {
        // A live HomeActivity means the app is warm, so the video opens directly in the player.
        if (FinishActivityManager.getManager().hasActivity(HomeActivity.class)) {
          VideoDetailBean.ResultBean raw = new VideoDetailBean.ResultBean();
          if (pushBean.getVideo_id() != null) {
            raw.setVideo_id(pushBean.getVideo_id());
          }
          if (pushBean.getVideo_ratio() != null) {
            raw.setVideo_ratio(pushBean.getVideo_ratio());
          }
          if (pushBean.getRadio_duration() != null) {
            // radio_duration becomes the integer audio_duration; a non-numeric value leaves it
            // unset.
            try {
              raw.setAudio_duration(Integer.parseInt(pushBean.getRadio_duration()));
            } catch (NumberFormatException e) {
              Logs.e("JumpActivity:" + e.getMessage());
            }
          }
          if (pushBean.getUser_image() != null) {
            raw.setUser_image(pushBean.getUser_image());
          }
          if (pushBean.getUser_nikename() != null) {
            raw.setUser_nikename(pushBean.getUser_nikename());
          }
          if (pushBean.getVideo_img() != null) {
            raw.setVideo_img(pushBean.getVideo_img());
          }
          if (pushBean.getVideo_name() != null) {
            raw.setVideo_name(pushBean.getVideo_name());
          }
          if (pushBean.getUser_id() != null) {
            raw.setUser_id(pushBean.getUser_id());
          }
          // "video_page" is passed as the literal "h", read only by PlayerActivity.
          startActivity(new Intent(JumpActivity.this, PlayerActivity.class).putExtra("data", raw).putExtra("video_page","h"));
          finish();
        } else {
          if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
            finish();
          } else {
            // On a cold start the whole bean is forwarded as "push_data" so the launch flow can
            // carry the push on.
            startActivity(new Intent(JumpActivity.this, StartActivity.class).putExtra("push_data", pushBean));
            finish();
          }
        }
        break;
      }
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      {
        // Maps the action to a message tab type, with 1 as the default: action 1 gives 3, actions
        // 2 and 3 give 1, action 4 gives 2, and actions 5 and 6 keep 1.
        if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().hasActivity(HomeActivity.class)) {
          int type = 1;
          if (actionID == 1) {
            type = 3;
          } else if (actionID == 3 || actionID == 2) {
            type = 1;
          } else if (actionID == 4) {
            type = 2;
          }
          startActivity(new Intent(JumpActivity.this, NewMessagesActivity.class).putExtra("top_message_type", type));
          finish();
        } else {
          if (FinishActivityManager.getManager().getmActivityStack() != null && FinishActivityManager.getManager().getmActivityStack().size() > 1) {
            finish();
          } else {
            // As with action 7, a cold start hands the bean to StartActivity instead of opening
            // the messages screen.
            startActivity(new Intent(JumpActivity.this, StartActivity.class).putExtra("push_data", pushBean));
            finish();
          }
        }
        break;
      }
      // Any other action id routes nowhere, and this activity stays open.
      default:
        break;
    }
  }
}
