/*
 * Shows a CameraPop filled from the CameraNeedData singleton, then refreshes it when the server
 * returns the playlist's participant data. showPop builds and shows the pop with whatever
 * CameraNeedData already holds and notifies the optional PopTipsInterface. Only after that does it
 * send the request. On a zero state the response is written back into CameraNeedData before
 * cameraPop.setData() runs. Each click callback stores a choice in CameraNeedData's type, sends a
 * user-action post and opens ShortHomeActivity, so the next screen reads the choice from the
 * singleton rather than from the intent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.nvsutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.UserActionPost;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.JoinNumBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CameraPopInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PopTipsInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.CameraPop;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class CameraPopUtils implements CameraPopInterface {
    private CameraPop cameraPop;
    /**
     * Read from CameraNeedData once, in the constructor; the click handlers change the singleton's
     * type but not this field.
     */
    private int type;//1话题，2词汇,3评论,4模仿
    /**
     * Only appended to and never cleared, so it keeps every image URL gathered by this instance's
     * requests.
     */
    private List<String> images=new ArrayList<>();
    private View view;
    private Activity activity;
    private Context context;
    private PopTipsInterface popTipsInterface;

    public CameraPopUtils(Context context,Activity activity,View view,PopTipsInterface popTipsInterface) {
        this.context=context;
        this.activity=activity;
        this.view=view;
        this.popTipsInterface=popTipsInterface;
        this.type= CameraNeedData.getInstance().getType();

    }

    public void showPop(){
        getPlayListCount();
    }
    private void toNv(){
        context.startActivity(new Intent(context, ShortHomeActivity.class));
    }
    private void getPlayListCount(){
        // The pop is shown before the request finishes; it is kept in a field so the callback can
        // call setData on this same instance to refresh it.
        cameraPop=new CameraPop(activity,type,CameraNeedData.getInstance().getImgs(),CameraNeedData.getInstance().getJoin_num(),CameraNeedData.getInstance().getActive(),CameraNeedData.getInstance().getTop_str(), this, CameraNeedData.getInstance().getPlaylist_id());
        cameraPop.show(view);
        if(popTipsInterface!=null)
            popTipsInterface.onShow();
        RetrofitClient.getInstance(context).HttpPost(RetrofitClient.apiService.getPlaylistPeople(CameraNeedData.getInstance().getTo_uid(),CameraNeedData.getInstance().getPlaylist_id()), new HttpCallBack<JoinNumBean>(context) {


            @Override
            protected void onFailure(Throwable t, boolean isNetWorkConnected, BaseResult<JoinNumBean> result) {


            }

            @Override
            protected void onSuccess(BaseResult<JoinNumBean> value) {
                // Only a zero state updates CameraNeedData; any other state calls setData with the
                // values already stored, and onFailure leaves the pop as it was first shown.
                if(value.getState()==0){
                    JoinNumBean data = value.getData();
                    CameraNeedData.getInstance().setJoin_num(data.getJoin_user_count());
                    // A null image list leaves images unchanged, but images is still stored back,
                    // and the join count and active flag are still updated.
                    if (data.getUserImages() != null) {
                        for (int i = 0; i < data.getUserImages().size(); i++) {
                            images.add(data.getUserImages().get(i).getUser_image());
                        }
                    }
                    CameraNeedData.getInstance().setImgs(images);
                    CameraNeedData.getInstance().setActive(data.getIs_active());
                    cameraPop.setData();
                }else{

                    cameraPop.setData();
                }
            }

        });
    }

    @Override
    public void finishThis() {

    }

    @Override
    public void ClickComment() {
        //这里处理跳转
        CameraNeedData.getInstance().setType(3);
        UserActionPost.getInstance(context).sendPost(216,53);
        toNv();
    }

    @Override
    public void ClickTopic() {

        CameraNeedData.getInstance().setType(1);
        UserActionPost.getInstance(context).sendPost(216,53);
        toNv();
    }

    @Override
    public void ClickWord() {
        CameraNeedData.getInstance().setType(2);
        UserActionPost.getInstance(context).sendPost(216,53);
        toNv();
    }

    @Override
    public void ClickImitate() {

        CameraNeedData.getInstance().setType(4);
        // The imitate choice posts 217, where the other three click handlers post 216.
        UserActionPost.getInstance(context).sendPost(217,53);
        toNv();
    }

    @Override
    public void close() {
        if(popTipsInterface!=null)
            popTipsInterface.onDissmiss();
    }
}
