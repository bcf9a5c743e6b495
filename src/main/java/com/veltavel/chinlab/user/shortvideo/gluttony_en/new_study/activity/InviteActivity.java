/*
 * Runs the invite-a-friend screen: it fetches the user's share link from the server when created,
 * then lets the user send that link as a chat web page card, show it as a QR code, open a poster
 * screen with it, or view invite records. inviteUrl is the shared state: the network callback
 * fills it and each click handler reads it at the moment of the click, so clicks before the
 * response request the link again instead. The QR bitmap is built on first request, reused afterwards, and recycled when
 * the activity is destroyed.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.GetInviteLinkBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.ShowQRCodeDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

//邀请好友
public class InviteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_now_invite)
    ImageView ivNowInvite;
    @BindView(R.id.iv_send_invite)
    ImageView ivSendInvite;
    @BindView(R.id.iv_mian_invite)
    ImageView ivMianInvite;

    private IWXAPI api;
    private String inviteUrl;
    private Bitmap qrBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Binding must follow setContentView and precede initView, which attaches listeners to the
        // bound fields.
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        initView();
        getUrl();
    }

    /**
     * Posts the user id from PublicResource; only a response whose state is 0 fills inviteUrl,
     * while any other state leaves it unchanged and a failure is only logged.
     */
    private void getUrl() {
        RetrofitClient.getInstance(this).HttpPost(
                RetrofitClient.apiService.getUserInviteLink(PublicResource.getInstance().getUserId()),
                new HttpCallBack<GetInviteLinkBean>(this) {
                    @Override
                    protected void onSuccess(BaseResult<GetInviteLinkBean> result) {
                        if (result.getState() == 0){
                            inviteUrl = result.getData().getShare_url();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult<GetInviteLinkBean> result) {
                        Logs.e("onFailure:getUserInviteList");
                    }
                });

    }

    private void createImage() {

        // Encodes the link into a 300 by 300 bitmap with no centre logo; storing it in qrBitmap
        // lets later clicks skip the encoding.
        qrBitmap = CodeUtils.createImage(inviteUrl, 300, 300, null);
        if (qrBitmap != null) {
            ShowQRCodeDialog showQRCodeDialog = new ShowQRCodeDialog(InviteActivity.this, qrBitmap);
            showQRCodeDialog.show();
        }
    }

    private void initView() {

        // The share API object is created once per screen and registered before the click handlers
        // send any request through it.
        api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(InviteActivity.this, InviteRecordActivity.class));
            }
        });

        // Builds a web page message around inviteUrl with the launcher icon as thumbnail and sends
        // it to a single chat rather than the timeline, tagged with a fresh transaction string.
        ivNowInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (TextUtils.isEmpty(inviteUrl)) { getUrl(); return; }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = inviteUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "我送你「鲜榨口语」20积分福利，邀你来一起练习口语";
                msg.description = "母语环境练口语";
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                msg.thumbData = Util.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });

        ivMianInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (TextUtils.isEmpty(inviteUrl)) { getUrl(); return; }

                // Reuses the cached QR bitmap when present; otherwise createImage builds it and
                // shows the dialog itself.
                if (qrBitmap != null){
                    ShowQRCodeDialog showQRCodeDialog = new ShowQRCodeDialog(InviteActivity.this, qrBitmap);
                    showQRCodeDialog.show();
                }else {

                    createImage();
                }

            }
        });

        ivSendInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);

                // Passes the link as the extra named inviteUrl; the link request is retried instead
                // if it has not yet succeeded.
                if (TextUtils.isEmpty(inviteUrl)) { getUrl(); return; }
                startActivity(new Intent(InviteActivity.this, InvitePlaybillActivity.class).putExtra("inviteUrl", inviteUrl));

            }
        });
    }

    /**
     * Makes each request tag unique by appending the current time in milliseconds, e.g. type
     * webpage at 1000 ms gives webpage1000; an empty type yields the bare number.
     */
    private String buildTransaction(final String type) {
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap so its pixel memory goes with the screen; nulling it keeps the cache
        // check in the QR click handler consistent.
        if (null != qrBitmap) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
