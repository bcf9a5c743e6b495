/*
 * Shows one playlist's word with its translation and collection state, and lets the user collect
 * or uncollect it, open the playlist detail screen, or start recording with the camera. The video
 * detail passed in through the arguments supplies the word, its translation and the video data.
 * The collection state is fetched from the server the first time the tab is visible and is then
 * kept in collectionStateBean and collection_id. Event-bus messages from other screens keep that
 * state in step, and camera access goes through SentenceListFragmentPermissionsDispatcher before
 * callCamera runs.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectStateResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectionStateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * 类描述：  句子列表tab
 */

@RuntimePermissions
public class SentenceListFragment extends BaseFragment {

    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.rl_go)
    RelativeLayout rlGo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    Unbinder unbinder;
    /**
     * Server id of the current collection entry; cancelling needs it, and it is set to the empty
     * string once the word is no longer collected.
     */
    private String collection_id;
    private String playlist_name, des;
    private String playlist_id;
    private VideoDetailBean.ResultBean data;
    /**
     * Null until the first state request succeeds; while null, the collection icon has no click
     * listener and event 51 is ignored.
     */
    private CollectionStateBean collectionStateBean;



    /**
     * Set to true in onCreateView only when the tab is hidden at that moment, so the state is
     * loaded at most once per view: by onActivityCreated if the tab was visible as its view was
     * created, otherwise by the first setUserVisibleHint(true).
     */
    private boolean isFirstLoad = false;
    /**
     * The bean is stored under the key "data", which onActivityCreated reads back, so both places
     * must use the same key and the bean must be Serializable.
     */
    public static SentenceListFragment getInstance(VideoDetailBean.ResultBean resultBean) {
        SentenceListFragment sf = new SentenceListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",resultBean);
        sf.setArguments(bundle);//调用setArguments()设置参数，供其宿主Activity或其他Fragment获取
        return sf;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /**
         * 将XML文件转换为其相应的 View 对象
         */
        View view = inflater.inflate(R.layout.fragment_sentence_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Assume hidden; the check below clears the flag when the tab is already showing, so
        // onActivityCreated loads right away instead.
        isFirstLoad = true;
        //判断Fragment是否对用户可见
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first switch to visible after the view exists loads; later switches keep the
        // state already fetched.
        if (isVisibleToUser && isFirstLoad) {
            //核心代码，当Fragment从不可见切换到可见的状态，并且是第一次加载，就执行懒加载
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    /**
     * 懒加载相应的数据
     */
    private void onLazyLoad() {
        // Only the collection state is fetched here, and the request relies on playlist_name,
        // which onActivityCreated sets.
        getWordListState();

    }

    /**
     * 同步收藏状态事件
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Id 51 carries the WordBean just collected elsewhere and applies only when its word
        // equals this tab's playlist_name. For example, collecting "apple" on another screen marks
        // this tab collected only if it shows "apple".
        if(message.getId() == 51){
            WordBean word =(WordBean)message.getMsg();
            if(collectionStateBean != null && word.getWord().equals(playlist_name)){
                collection_id = word.getCollection_id();
                // collectionStateBean is only set by getWordListState's success, so an event
                // arriving before that response is ignored.
                collectionStateBean.setIs_collection(1);
                ivCollection.setImageResource(R.drawable.icon_collected_new);
            }

        }else if(message.getId() == 52){
            // Id 52 carries the id of a cancelled collection as a String; only a match with this
            // tab's collection_id resets the state, so cancelling a different entry leaves this
            // tab alone.
            if(((String)message.getMsg()).equals(collection_id)){
                collection_id = "";
                collectionStateBean.setIs_collection(0);
                ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
            }


        }
    }

    /**
     * 获取当前词汇收藏状态
     */
    private void getWordListState() {
        // Asks the server whether the current user has collected playlist_name, with type "3". On
        // failure nothing changes, so collectionStateBean stays null and the icon never gets a
        // click listener.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserIsCollection(PublicResource.getInstance().getUserId(), playlist_name, "3"), new HttpCallBack<CollectStateResultBean>(getContext()) {

            @Override
            protected void onSuccess(BaseResult<CollectStateResultBean> result) {
                // A state other than 0 is handled like a failure. On success only the first entry
                // of the result list is used, and setDate then draws the icon and texts.
                if (result.getState() == 0) {
                    collectionStateBean = result.getData().getResult().get(0);
                    collection_id = collectionStateBean.getCollection_id();
                    setDate();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkAvailable, BaseResult<CollectStateResultBean> result) {

            }
        });
    }

    /**
     * Draws the icon from is_collection and fills the word and translation texts. Only now does it
     * install the collection click listener, so the icon cannot be tapped before the state is
     * known.
     */
    private void setDate() {
        if(collectionStateBean.getIs_collection() == 1){
            ivCollection.setImageResource(R.drawable.icon_collected_new);
        }else{
            ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
        }
        tvDetail.setText(des);
        tvWord.setText(playlist_name);

        ivCollection.setOnClickListener(new BaseOnClickListener(28, 4, getContext(), new BaseInterface() {
            @Override
            public void onClick(int Code) {
                // A user with an empty id is sent to the login screen, and the collection state is
                // left as it is.
                if (PublicResource.getInstance().getUserId().isEmpty()) {
                    startActivity(new Intent(getContext(), LoginFirstActivity.class));
                } else {
                    //点击收藏或取消收藏
                    if (collectionStateBean.getIs_collection() == 1) {
                        // The icon flips before the request returns; onFailure flips it back so it
                        // matches collectionStateBean again.
                        ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
                        clickunCollection();
                    } else {
                        // Collecting also flips the icon first; clickCollection's onFailure
                        // restores the uncollected icon.
                        ivCollection.setImageResource(R.drawable.icon_collected_new);
                        clickCollection();
                    }


                }

            }
        }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again for the same instance when its view is recreated, and
        // EventBus throws when an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // playlist_name, playlist_id and des must be set before onLazyLoad, because the state
        // request and setDate read them.
        data =(VideoDetailBean.ResultBean) getArguments().getSerializable("data");
        playlist_name = data.getPlaylist_name();
        playlist_id = data.getPlaylist_id();
        des = data.getCn_name_translate();
        // isFirstLoad is false here only when the tab was visible as its view was created, so the
        // load happens now; otherwise setUserVisibleHint does it later.
        if (!isFirstLoad) {
            onLazyLoad();
        }
        rlGo.setOnClickListener(new BaseOnClickListener(61, 4, getContext(), new BaseInterface() {
            @Override
            public void onClick(int Code) {

                // Opens the playlist detail screen, passing this tab's playlist_id as the
                // "playlist_id" extra.
                startActivity(new Intent(getContext(), PlaylistDetailActivity.class).putExtra("playlist_id",playlist_id));

            }
        }));

        ivCamera.setOnClickListener(new BaseOnClickListener(28, 4, getContext(), new BaseInterface() {
            @Override
            public void onClick(int Code) {

                clickCamera();

            }
        }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }



    public void clickCamera() {
        // Logged-out users go to login. Others pass through the permission dispatcher, which calls
        // callCamera directly if storage, camera and audio are already granted.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            SentenceListFragmentPermissionsDispatcher.callCameraWithPermissionCheck(this);

        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera() {
        // Any exception along the way is printed, and the camera screen is then not opened.
        try {

            FileUtil.CreatePath(getActivity().getApplicationContext());
            List<CaptionsBean> list = data.getSrt_results().getCaptions();

            // Joins every caption's text with no separator, so the captions "Hi," and " there"
            // give "Hi, there".
            String search = "";
            for (int i = 0; i < list.size(); i++) {
                search = search + list.get(i).getTx();
            }
            // Hands the video, the joined caption text and the user's level to CameraNeedData for
            // ShortHomeActivity. The level is divided by 10, so a level of 35 is passed as "3.5".
            CameraNeedData.getInstance().setData(null, 2, playlist_name, 0, data.getVideo_id(), data.getVideo_name(), data.getVideo_img(), search, false,
                    "5", String.valueOf((PublicResource.getInstance().getUserLevel()/10f)), "", "",
                    data.getUser_id(), 2, data.getUser_nikename(), data.getCn_topic_name(), 0L, playlist_name);
            CameraNeedData.getInstance().setContributor_video_id(data.getVideo_id());
            startActivity(new Intent(getContext(), ShortHomeActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击收藏
     */
    public void clickCollection() {
        // Creates a collection for playlist_name with type "3", the video id and the playlist id.
        // On state 0 the returned collection_id is kept for a later cancel; onFailure puts back
        // the uncollected icon that the click handler had swapped in.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), playlist_name, "3", data.getVideo_id(), data.getPlaylist_id(), ""), new HttpCallBack<CombosBean>(getContext()) {

            @Override
            protected void onSuccess(BaseResult<CombosBean> result) {
                if (result.getState() == 0) {
                    collection_id = result.getData().getCollection_id();
                    collectionStateBean.setIs_collection(1);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkAvailable, BaseResult<CombosBean> result) {
                ivCollection.setImageResource(R.drawable.icon_uncolletion_like);
            }
        });
    }

    /**
     * 点击取消收藏
     */
    public void clickunCollection() {
        // Cancels by collection_id, so it needs the id from the state request, from
        // clickCollection or from event 51. On state 0 the entry is cleared, and onFailure puts
        // back the collected icon.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(collection_id, "3"), new HttpCallBack(getContext()) {

            @Override
            protected void onSuccess(BaseResult result) {
                if (result.getState() == 0) {
                    collectionStateBean.setIs_collection(0);
                    collection_id = "";
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkAvailable, BaseResult result) {
                ivCollection.setImageResource(R.drawable.icon_collected_new);
            }
        });


    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        // Shown when the permissions were denied with "never ask again". onSelectAll opens this
        // app's system settings page, where they can be granted by hand, and cancel does nothing.
        PermissionDialog dialog = new PermissionDialog(getContext(), 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run callCamera or the settings dialog.
        SentenceListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
