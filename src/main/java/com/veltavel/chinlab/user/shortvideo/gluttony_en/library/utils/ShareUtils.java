/*
 * Builds share requests from the four SDK handles given at construction. WeChat link shares go
 * through sendWebpage and WeChat picture shares through sendImage, both ending in send, which
 * wraps the message in one request with a transaction string; Weibo messages go to the share
 * handler, and QQ and Qzone take a Bundle of keys. WeChat and Weibo link shares fetch their
 * thumbnail through thumbnail, while QQ gets only the picture address. loadBitmapFromView and
 * writeBitmap are static and need no instance.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Shares a link or a picture to WeChat (chat or moments), QQ, Qzone and Weibo through the
 * screen's SDK handles. Link shares load their thumbnail over the network, so callers run them
 * off the main thread.
 */
public class ShareUtils {

    /**
     * Edge in px of link thumbnails, and the width of picture-share thumbnails.
     */
    private static final int THUMB_SIZE = 150;

    private final Activity activity;
    private final IWXAPI api;
    private final Tencent tencent;
    private final WbShareHandler shareHandler;

    public ShareUtils(Activity activity, IWXAPI api, Tencent tencent, WbShareHandler shareHandler) {
        this.activity = activity;
        this.api = api;
        this.tencent = tencent;
        this.shareHandler = shareHandler;
    }

    public void shareToWechat(String url, String imageUrl, String title, String desc) {
        sendWebpage(url, imageUrl, title, desc, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToMonent(String url, String imageUrl, String title, String desc) {
        sendWebpage(url, imageUrl, title, desc, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareToWeibo(String url, String imageUrl, String title, String desc) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject text = new TextObject();
        // Title, description and address go in one text separated by spaces; a null part appears
        // as the word "null".
        text.text = title + " " + desc + " " + url;
        message.textObject = text;
        Bitmap thumb = thumbnail(imageUrl);
        // Without a thumbnail the post still goes out as text only.
        if (thumb != null) {
            ImageObject image = new ImageObject();
            image.setImageObject(thumb);
            message.imageObject = image;
        }
        shareHandler.shareMessage(message, false);
    }

    public void shareToQQ(String url, String imageUrl, String title, String desc, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        // The QQ SDK gets the picture address as is; nothing is downloaded here, unlike the WeChat
        // and Weibo link shares.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQQZ(String url, String imageUrl, String title, String desc, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        // Qzone takes a list of picture addresses; it always holds exactly the one given, even
        // when that is null.
        ArrayList<String> images = new ArrayList<>();
        images.add(imageUrl);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(activity, params, listener);
    }

    public void shareImageToWechat(Bitmap bitmap) {
        sendImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToMonent(Bitmap bitmap) {
        sendImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    public void shareImageToWeibo(Bitmap bitmap) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        ImageObject image = new ImageObject();
        image.setImageObject(bitmap);
        message.imageObject = image;
        shareHandler.shareMessage(message, false);
    }

    public void shareImageToQQ(String localPath, IUiListener listener) {
        tencent.shareToQQ(activity, imageParams(localPath, false), listener);
    }

    /**
     * A local picture goes to Qzone through the QQ share page, opened on its Qzone tab.
     */
    public void shareImageToQQZ(String localPath, IUiListener listener) {
        tencent.shareToQQ(activity, imageParams(localPath, true), listener);
    }

    /**
     * Draws the view, all of a scroll view's content included, on a bitmap of its full size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Any view whose class simple name contains ScrollView and that has children gets the
        // content height; the width stays the view's own.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                && view.getClass().getSimpleName().contains("ScrollView")) {
            height = 0;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Height is the sum of the children's heights, so a scroll view with one 3000 px
                // child yields a 3000 px tall bitmap though only part of it is on screen.
                height += group.getChildAt(i).getHeight();
            }
        }
        // createBitmap rejects a zero size, so an unmeasured view of width 0 yields a 1 by 1
        // bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG named name in dir, creating the folder when needed.
     */
    public static void writeBitmap(String dir, String name, Bitmap bitmap) {
        File folder = new File(dir);
        if (!folder.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the file
            // throws and the error is only logged.
            folder.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller cannot tell whether the file was
            // written.
            Logs.e("writeBitmap failed: " + e.getMessage());
        }
    }

    private Bundle imageParams(String localPath, boolean qzone) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, localPath);
        if (qzone) {
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        }
        return params;
    }

    private void sendWebpage(String url, String imageUrl, String title, String desc, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        Bitmap thumb = thumbnail(imageUrl);
        if (thumb != null) {
            // bmpToByteArray recycles the thumbnail once its bytes are taken, so it must not be
            // used again.
            msg.thumbData = Util.bmpToByteArray(thumb, true);
        }
        send(msg, "webpage", scene);
    }

    private void sendImage(Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Scales to 150 px wide keeping the ratio: 1080 by 1920 gives 150 * 1920 / 1080 = 266
        // after integer division; the inner max avoids dividing by a zero width, the outer keeps a
        // very wide picture such as 3000 by 10 (result 0) at 1 px.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        send(msg, "img", scene);
    }

    private void send(WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current milliseconds makes each transaction string distinct and
        // tells what kind of message it carried, such as "img" followed by the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * The thumbnail for a link share: the picture at imageUrl when it is a web address, else the
     * app's icon. Blocks while it downloads.
     */
    private Bitmap thumbnail(String imageUrl) {
        try {
            if (imageUrl != null && imageUrl.startsWith("http")) {
                // The Glide future blocks until the download ends; on the main thread Glide throws
                // instead, and the catch turns that into null.
                return Glide.with(activity).asBitmap().load(imageUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
            }
            Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon);
            // decodeResource gives null when the icon cannot be decoded as a bitmap, such as a
            // vector icon, and then no thumbnail is used.
            return icon == null ? null : Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
        } catch (Exception e) {
            Logs.e("share thumbnail failed: " + e.getMessage());
            // Any failure here yields no thumbnail rather than stopping the share.
            return null;
        }
    }
}
