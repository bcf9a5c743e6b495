/*
 * Shows the user's points and a checklist of point-earning tasks. onCreate binds the views and
 * wires the collapsing toolbar and the fixed buttons. Every onResume posts a request with the user
 * id and a level code, and setView draws the response. Each task section in the response shows a
 * done or to-do icon, and to-do tasks get a click handler that either opens another screen or
 * posts a BusMessage on EventBus and finishes. The floored total is also written back to
 * PublicResource.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserIntegralStatusBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.greenrobot.eventbus.EventBus;

public class MyIntegralActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate injects these views, so they stay null until that call and
     * nothing may touch them earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_today_integral)
    TextView tvTodayIntegral;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_integral_explain)
    TextView tvIntegralExplain;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_add_share)
    ImageView ivAddShare;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.iv_add_mubiao)
    ImageView ivAddMubiao;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.iv_today_daka)
    ImageView ivTodayDaka;
    @BindView(R.id.tv_kou_out)
    TextView tvKouOut;
    @BindView(R.id.iv_kou_out)
    ImageView ivKouOut;
    @BindView(R.id.iv_input)
    ImageView ivInput;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_community)
    ImageView ivCommunity;
    @BindView(R.id.iv_get_xie)
    ImageView ivGetXie;
    @BindView(R.id.iv_get_zan)
    ImageView ivGetZan;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @BindView(R.id.collaps)
    CollapsingToolbarLayout collaps;
    @BindView(R.id.tv_get_xie)
    TextView tvGetXie;
    @BindView(R.id.tv_get_zan)
    TextView tvGetZan;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        // Binding must come after setContentView, since ButterKnife looks up these ids in the
        // inflated layout.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    private void initView() {
        // Recolors the toolbar as the app bar scrolls. verticalOffset is 0 when fully expanded and
        // grows more negative as the bar collapses. For example, with a total scroll range of 300,
        // an offset of -300 gets the white toolbar and black back icon, while -150 keeps the same
        // transparent look as fully expanded.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setTextColor(getResources().getColor(R.color.white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//滑动折叠
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.drawable.black_back);
                    tvTopName.setTextColor(getResources().getColor(R.color._21242b));
                } else {//滑动展开
                    toolbar.setBackgroundColor(getResources().getColor(R.color.trans));
                    ivBack.setImageResource(R.drawable.white_back);
                    tvTopName.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click is reported to the app-log Tracker before its action runs, and each
                // handler below follows the same pattern.
                Tracker.onClick(v);
                // finish() closes this screen and returns to whichever activity started it.
                finish();
            }
        });
        tvIntegralExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Opens WebNewActivity with the integer extra type set to 12, and the receiving
                // screen decides what to show for it.
                startActivity(new Intent(MyIntegralActivity.this, WebNewActivity.class).putExtra("type", 12));

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, so coming back from a task screen such as
        // PersonalInfoActivity redraws the checklist with fresh status.
        getMyIntegralStatus();
    }

    private void getMyIntegralStatus() {
        // The level is turned into text and parsed back as a float, so both an integer 20 and a
        // float 20.0 match 20f. Levels 10, 20, 30 and 40 map to the codes "1" through "4", and any
        // other level, such as 15 or 0, sends "0". A level whose text is not a number makes
        // parseFloat throw.
        String level = String.valueOf(PublicResource.getInstance().getUserLevel());
        String user_level = "0";
        if (Float.parseFloat(level) == 10f) {
            user_level = "1";
        } else if (Float.parseFloat(level) == 20f) {
            user_level = "2";
        } else if (Float.parseFloat(level) == 30f) {
            user_level = "3";
        } else if (Float.parseFloat(level) == 40f) {
            user_level = "4";
        }
        // The request goes out through the shared RetrofitClient with the user id and the level
        // code, and only onSuccess changes the screen.
        RetrofitClient.getInstance(this).HttpPost(RetrofitClient.apiService.getUserIntergral(PublicResource.getInstance().getUserId(), user_level), new HttpCallBack<UserIntegralStatusBean>(this) {
            @Override
            protected void onSuccess(BaseResult<UserIntegralStatusBean> baseResult) {
                setView(baseResult);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult baseResult) {

            }
        });
    }

    /**
     * Draws one response. Every section is optional, and a null section leaves its views
     * untouched. The click handlers are anonymous classes that capture baseResult, so a click
     * reads the response that attached its handler.
     */
    private void setView(BaseResult<UserIntegralStatusBean> baseResult) {
        // The invite button is wired on every response, even when getData() is null.
        ivYaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(MyIntegralActivity.this, InviteActivity.class));

            }
        });
        if (baseResult.getData() != null) {
            // isEndAll covers only the next three tasks: target, basic info and account bind. It
            // starts true and any incomplete task clears it, so a missing section counts as done.
            boolean isEndAll = true;

            if (baseResult.getData().getUser_target() != null) {
                // An is_complete of 1 means done: the icon switches to no_finish and the view is
                // disabled. Any other value shows to_finish and attaches a handler.
                if (baseResult.getData().getUser_target().getIs_complete() == 1) {
                    ivAddMubiao.setImageResource(R.drawable.no_finish);
                    ivAddMubiao.setEnabled(false);
                    ivAddMubiao.setClickable(false);
                } else {
                    isEndAll = false;
                    ivAddMubiao.setEnabled(true);
                    ivAddMubiao.setClickable(true);
                    ivAddMubiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // This re-reads is_complete from the captured response, then opens
                            // MineActivity with the current user's own id.
                            if (baseResult.getData().getUser_target().getIs_complete() == 1) return;
                            startActivity(new Intent(MyIntegralActivity.this, MineActivity.class).putExtra("user_id", PublicResource.getInstance().getUserId()));
                        }
                    });
                    ivAddMubiao.setImageResource(R.drawable.to_finish);
                }
            }
            if (baseResult.getData().getUser_basic_info() != null) {
                if (baseResult.getData().getUser_basic_info().getIs_complete() == 1) {
                    ivInfo.setImageResource(R.drawable.no_finish);
                    ivInfo.setEnabled(false);
                    ivInfo.setClickable(false);
                } else {
                    isEndAll = false;

                    ivInfo.setEnabled(true);
                    ivInfo.setClickable(true);
                    ivInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            if (baseResult.getData().getUser_basic_info().getIs_complete() == 1) return;
                            startActivity(new Intent(MyIntegralActivity.this, PersonalInfoActivity.class));
                        }
                    });
                    ivInfo.setImageResource(R.drawable.to_finish);
                }
                if (baseResult.getData().getUser_basic_info().getProgress() != null) {
                    // The progress text goes inside full-width parentheses, so a progress of "3/5"
                    // would read 填写个人资料（3/5）.
                    tvInfo.setText("填写个人资料（" + baseResult.getData().getUser_basic_info().getProgress() + "）");
                }
            }
            if (baseResult.getData().getUser_auth_bind() != null) {
                // An is_type of 1 labels the task as binding a social account, and any other value
                // labels it as binding a phone number; either way the handler opens
                // AccountNewActivity.
                if (baseResult.getData().getUser_auth_bind().getIs_type() == 1) {
                    tv6.setText("绑定社交账号");
                } else {
                    tv6.setText("绑定手机号");
                }
                if (baseResult.getData().getUser_auth_bind().getIs_complete() == 1) {
                    ivAddShare.setImageResource(R.drawable.no_finish);
                    ivAddShare.setEnabled(false);
                    ivAddShare.setClickable(false);

                } else {
                    isEndAll = false;

                    ivAddShare.setEnabled(true);
                    ivAddShare.setClickable(true);
                    ivAddShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            if (baseResult.getData().getUser_auth_bind().getIs_complete() == 1) return;
                            startActivity(new Intent(MyIntegralActivity.this, AccountNewActivity.class));
                        }
                    });
                    ivAddShare.setImageResource(R.drawable.to_finish);
                }
            }
            // llInfo is only ever hidden here and never shown again, so once hidden it stays gone
            // for this activity instance.
            if (isEndAll) {
                llInfo.setVisibility(View.GONE);
            }
            if (baseResult.getData().getNotebook() != null) {
                // From here on, a completed section swaps its icon and removes any earlier
                // handler; it does not disable the view.
                if (baseResult.getData().getNotebook().getIs_complete() == 1) {
                    ivTodayDaka.setImageResource(R.drawable.no_finish);
                    ivTodayDaka.setOnClickListener(null);
                } else {
                    ivTodayDaka.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // Posts BusMessage code 71 with the tag "home" and closes this screen.
                            // The daily, speaking-output, input and share tasks all send this same
                            // message, while thanks and likes send the tags "xie" and "zan".
                            EventBus.getDefault().post(new BusMessage(71,"home"));
                            finish();
                        }
                    });
                    ivTodayDaka.setImageResource(R.drawable.to_finish);
                }
            }
            if (baseResult.getData().getOutput_video() != null) {
                if (baseResult.getData().getOutput_video().getIs_complete() == 1) {
                    ivKouOut.setImageResource(R.drawable.no_finish);
                    ivKouOut.setOnClickListener(null);
                } else {
                    ivKouOut.setImageResource(R.drawable.to_finish);
                    ivKouOut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            EventBus.getDefault().post(new BusMessage(71,"home"));
                            finish();

                        }
                    });
                }
                if (baseResult.getData().getOutput_video().getProgress() != null) {
                    // Speaking-output progress is shown the same way, for example 口语输出（2/3）.
                    tvKouOut.setText("口语输出（" + baseResult.getData().getOutput_video().getProgress() + "）");
                }
            }
            if (baseResult.getData().getOutput_experience() != null) {
                if (baseResult.getData().getOutput_experience().getIs_complete() == 1) {
                    ivInput.setImageResource(R.drawable.no_finish);
                    ivInput.setOnClickListener(null);
                } else {
                    ivInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            EventBus.getDefault().post(new BusMessage(71,"home"));
                         finish();
                        }
                    });
                    ivInput.setImageResource(R.drawable.to_finish);
                }
                if (baseResult.getData().getOutput_experience().getProgress() != null) {
                    String s = baseResult.getData().getOutput_experience().getProgress();
                    // The target is the text after the first slash. For a progress of "30/100",
                    // indexOf gives 2 and substring(3) gives "100", so the label reads
                    // 输入经验值达100（30/100）. With no slash, indexOf returns -1 and substring(0)
                    // repeats the whole string.
                    int i = s.indexOf("/");
                    String s1 = s.substring(i + 1);
                    tvInput.setText("输入经验值达"+s1+"（" + baseResult.getData().getOutput_experience().getProgress() + "）");
                }
            }
            if (baseResult.getData().getShare_video() != null) {
                if (baseResult.getData().getShare_video().getIs_complete() == 1) {
                    ivShare.setImageResource(R.drawable.no_finish);
                    ivShare.setOnClickListener(null);
                } else {
                    ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            EventBus.getDefault().post(new BusMessage(71,"home"));

                         finish();
                        }
                    });
                    ivShare.setImageResource(R.drawable.to_finish);
                }
            }
            if (baseResult.getData().getJoin_topic() != null) {
                // Unlike the other tasks, the community task opens a playlist instead of posting
                // to EventBus.
                if (baseResult.getData().getJoin_topic().getIs_complete() == 1) {
                    ivCommunity.setImageResource(R.drawable.no_finish);
                    ivCommunity.setOnClickListener(null);
                } else {
                    ivCommunity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // get(0) reads the first recommend_today entry only when that list
                            // holds at least one item. The playlist opens only when
                            // its id is non-null, but finish() runs either way.
                            if (baseResult.getData().getRecommend_today() != null && !baseResult.getData().getRecommend_today().isEmpty()
                                    && baseResult.getData().getRecommend_today().get(0).getPlaylist_id() != null) {
                                startActivity(new Intent(MyIntegralActivity.this, PlaylistDetailActivity.class).putExtra("playlist_id", baseResult.getData().getRecommend_today().get(0).getPlaylist_id()));
                            }

                            finish();
                        }
                    });
                    ivCommunity.setImageResource(R.drawable.to_finish);
                }
            }
            if (baseResult.getData().getGet_thinks() != null) {
                if (baseResult.getData().getGet_thinks().getIs_complete() == 1) {
                    ivGetXie.setImageResource(R.drawable.no_finish);
                    ivGetXie.setOnClickListener(null);
                } else {
                    ivGetXie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            EventBus.getDefault().post(new BusMessage(71, "xie"));

                            finish();
                        }
                    });
                    ivGetXie.setImageResource(R.drawable.to_finish);
                }
                if (baseResult.getData().getGet_thinks().getProgress() != null) {
                    tvGetXie.setText("获得他人的感谢（" + baseResult.getData().getGet_thinks().getProgress() + "）");
                }
            }
            if (baseResult.getData().getGet_like() != null) {
                if (baseResult.getData().getGet_like().getIs_complete() == 1) {
                    ivGetZan.setImageResource(R.drawable.no_finish);
                    ivGetZan.setOnClickListener(null);
                } else {
                    ivGetZan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            EventBus.getDefault().post(new BusMessage(71, "zan"));

                            finish();
                        }
                    });
                    ivGetZan.setImageResource(R.drawable.to_finish);
                }
                if (baseResult.getData().getGet_like().getProgress() != null) {
                    tvGetZan.setText("获得他人的赞（" + baseResult.getData().getGet_like().getProgress() + "）");
                }
            }
            if (baseResult.getData().getDay_user_get_points() != null) {
                // Today's points are shown exactly as the server string.
                tvTodayIntegral.setText(baseResult.getData().getDay_user_get_points());
            }
            // The total is floored for both uses. A value of 123.7 displays as 123 after the int
            // cast, while the stored string keeps the double form "123.0" because Math.floor
            // returns a double.
            double user_points = Double.valueOf(baseResult.getData().getUser_points());
            tvIntegralCount.setText(""+(int)Math.floor(user_points));
            PublicResource.getInstance().setUserIntegral(""+Math.floor(user_points));




        }
    }
}
