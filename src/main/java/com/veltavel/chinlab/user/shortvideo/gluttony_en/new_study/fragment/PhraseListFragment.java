/*
 * Shows a video's phrases with their collected state and lets the user collect, uncollect, look up
 * or record each one. The arguments carry the phrase list and the video data, and
 * onActivityCreated drops hidden phrases from that list. The first time the fragment has both a
 * view and visibility, it asks the server which phrases are collected and then builds the adapter.
 * Adapter clicks come back through VideoDetailInterface, and server replies and EventBus messages
 * update the shared combosBeans list. Recording goes through
 * PhraseListFragmentPermissionsDispatcher, which calls callCamera once storage, camera and audio
 * access are held.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.PhraseAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectStateResultBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CollectionStateBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.PermissionInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.VideoDetailInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.WordBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions works with the NeedsPermission and OnNeverAskAgain methods below, so
 * callCamera should be reached only through PhraseListFragmentPermissionsDispatcher, which runs
 * the check first.
 */
@RuntimePermissions
public class PhraseListFragment extends BaseFragment implements VideoDetailInterface {
    /**
     * Holds the ButterKnife binding made in onCreateView for recyclerView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds only the non-hidden phrases from the arguments; every position the adapter reports
     * indexes this list, and server results are matched to it by index.
     */
    private ArrayList<CombosBean> combosBeans;
    /**
     * Holds the video the phrases come from; its id, captions and author fields feed collection,
     * search and recording. It is null until onActivityCreated.
     */
    private VideoDetailBean.ResultBean data;
    /**
     * Stays null until the collection-state request returns, so the event handlers check it before
     * refreshing.
     */
    private PhraseAdapter phraseAdapter;
    /**
     * Is true while a lazy load is still owed: onCreateView sets it when the fragment is not yet
     * visible, and it is cleared once onLazyLoad runs. Starting as false stops a visibility change
     * that comes before the view exists from loading.
     */
    private boolean isFirstLoad = false;

    /**
     * Both values go in as Serializable arguments so they survive fragment re-creation;
     * onActivityCreated reads them back under the same keys.
     */
    public static PhraseListFragment getInstance(ArrayList<CombosBean> combosBeans, VideoDetailBean.ResultBean data) {
        PhraseListFragment fragment = new PhraseListFragment();
        Bundle args = new Bundle();
        args.putSerializable("combosBeans", combosBeans);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phrase_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // If the fragment is already visible here, the flag is cleared so onActivityCreated loads
        // at once; otherwise the load waits for setUserVisibleHint(true).
        isFirstLoad = true;
        if (getUserVisibleHint()) {
            isFirstLoad = false;
        }
        return view;
    }

    private void initView() {
        // The layout manager must be set before setDate attaches the adapter, which is why
        // onActivityCreated calls this before onLazyLoad.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    // 实现Fragment数据的缓加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only on the first visible transition after the view exists; later visibility
        // changes don't fetch again.
        if (isVisibleToUser && isFirstLoad) {
            onLazyLoad();
            isFirstLoad = false;
        }
    }

    private void onLazyLoad() {
        // Guards against running before onActivityCreated has filled the list.
        if (combosBeans != null) {
            //获取收藏状态
            getWordListState();
        }
    }

    private void getWordListState() {
        // Joins the display texts with commas and no trailing comma, e.g. ["take off", "look up"]
        // becomes "take off,look up"; an empty list sends an empty string.
        String wordLit = "";
        for (int i = 0; i < combosBeans.size(); i++) {
            if (i != combosBeans.size() - 1)
                wordLit += combosBeans.get(i).getDisplayText() + ",";
            else wordLit += combosBeans.get(i).getDisplayText();
        }
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.getUserIsCollection(PublicResource.getInstance().getUserId(), wordLit, "2"), new HttpCallBack<CollectStateResultBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<CollectStateResultBean> t) {
                // A non-zero state leaves the adapter unset, so the list stays empty.
                if (t.getState() == 0) {
                    setDate(t.getData().getResult());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<CollectStateResultBean> bean) {
                // On failure the adapter is still built, and each phrase keeps the collected state
                // it arrived with.
                setDate(new ArrayList<>());
            }
        });
    }

    /**
     * Reads result in parallel with combosBeans, so entry i must describe phrase i and result may
     * not be longer than combosBeans. Only entries with is_collection 1 change anything, e.g.
     * states [0, 1] mark just the second phrase collected and copy its collection_id.
     */
    private void setDate(List<CollectionStateBean> result) {
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getIs_collection() == 1) {
                combosBeans.get(i).setCollected(1);
                combosBeans.get(i).setCollection_id(result.get(i).getCollection_id());
            }
        }
        // A new adapter is made on each call, given the same combosBeans list.
        phraseAdapter = new PhraseAdapter(combosBeans, this, getContext());
        recyclerView.setAdapter(phraseAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The arguments must contain the list; a missing key reaches hiddenManager as null and
        // fails there.
        hiddenManager((ArrayList<CombosBean>) getArguments().getSerializable("combosBeans"));
        data = (VideoDetailBean.ResultBean) getArguments().getSerializable("data");
        initView();
        // Loads here only when onCreateView found the fragment already visible; by this point
        // combosBeans and data are set.
        if (!isFirstLoad) {
            onLazyLoad();
        }
    }

    /**
     * Copies the entries whose isHidden is false into a fresh list in their original order, e.g.
     * [A, B(hidden), C] becomes [A, C].
     */
    private void hiddenManager(ArrayList<CombosBean> combosBeans) {
        this.combosBeans = new ArrayList<>();
        for (int i = 0; i < combosBeans.size(); i++) {
            if (!combosBeans.get(i).isHidden()) {
                this.combosBeans.add(combosBeans.get(i));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 53: a word was collected elsewhere, 54: a collection was cancelled elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Updates only the first phrase whose display text equals the collected word, then
        // returns; the adapter gets the list only if it already exists.
        if (message.getId() == 53) {
            WordBean wordBean = (WordBean) message.getMsg();
            for (int i = 0; i < combosBeans.size(); i++) {
                if (combosBeans.get(i).getDisplayText() != null && combosBeans.get(i).getDisplayText().equals(wordBean.getWord())) {
                    CombosBean combosBean = combosBeans.get(i);
                    combosBean.setCollected(1);
                    combosBean.setCollection_id(wordBean.getCollection_id());
                    combosBeans.set(i, combosBean);
                    if (phraseAdapter != null) {
                        phraseAdapter.setData(combosBeans);
                    }
                    return;
                }
            }
        } else if ((message.getId() == 54)) {
            // Matches by collection_id rather than by text, and resets the id to an empty string,
            // the same value clickunCollection leaves.
            String id = (String) message.getMsg();
            for (int i = 0; i < combosBeans.size(); i++) {
                if (combosBeans.get(i).getCollection_id() != null && combosBeans.get(i).getCollection_id().equals(id)) {
                    CombosBean combosBean = combosBeans.get(i);
                    combosBean.setCollected(0);
                    combosBean.setCollection_id("");
                    combosBeans.set(i, combosBean);
                    if (phraseAdapter != null) {
                        phraseAdapter.setData(combosBeans);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void clickAllWords() {

    }

    @Override
    public void clickCamera(int position) {
        // An empty user id sends the user to LoginFirstActivity; otherwise the dispatcher checks
        // permissions before callCamera runs.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else PhraseListFragmentPermissionsDispatcher.callCameraWithPermissionCheck(this, position);
    }

    /**
     * Reached only from the dispatcher, either directly when all three permissions are already
     * held or after they are granted.
     */
    @NeedsPermission({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void callCamera(int position) {
        FileUtil.CreatePath(getActivity().getApplicationContext());
        try {
            List<CaptionsBean> list = data.getSrt_results().getCaptions();
            // Joins the caption texts with no separator, e.g. "Hi " and "there" give "Hi there".
            String tx = "";
            for (int j = 0; j < list.size(); j++) {
                tx += list.get(j).getTx();
            }
            // Passes a tenth of the user level, e.g. 35 becomes "3.5". The topic is cn_topic_name
            // unless it is null or empty, in which case playlist_name is used. All values are
            // stored on the shared CameraNeedData instance before ShortHomeActivity starts.
            CameraNeedData.getInstance().setData(null, 2,
                    combosBeans.get(position).getDisplayText(),
                    0, data.getVideo_id(), data.getVideo_name(), data.getVideo_img()
                    , tx, false, "4", String.valueOf(PublicResource.getInstance().getUserLevel() / 10f),
                    "", "", data.getUser_id(), 2, data.getUser_nikename(), data.getCn_topic_name() == null || data.getCn_topic_name().isEmpty() ? data.getPlaylist_name() : data.getCn_topic_name(),
                    data.getAudio_duration(), combosBeans.get(position).getDisplayText());
            CameraNeedData.getInstance().setCaptionsBeanList(data.getSrt_results().getCaptions());
            CameraNeedData.getInstance().setVideo_ratio(data.getVideo_ratio());
            CameraNeedData.getInstance().setContributor_video_id(data.getVideo_id());
            startActivity(new Intent(getContext(), ShortHomeActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the request is denied and the system will no longer show its prompt; the remaining
     * route is the app's settings page, which onSelectAll opens for this package.
     */
    @OnNeverAskAgain({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void showNeverAskForCamera() {
        new PermissionDialog(getContext(), 6, new PermissionInterface() {
            @Override
            public void onSelectAll() {

                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onSelectCancel() {

            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls callCamera or showNeverAskForCamera for
        // its request code.
        PhraseListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void clickCollection(int position) {
        // Creates the collection on the server for this phrase in this video. The local item is
        // marked collected only on state 0 with a non-null collection_id, and a failure leaves it
        // untouched.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.createUserCollection(PublicResource.getInstance().getUserId(), combosBeans.get(position).getDisplayText(), "2", data.getVideo_id(), "", ""), new HttpCallBack<CombosBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<CombosBean> t) {
                if (t.getState() == 0) {
                    String collection_id = t.getData().getCollection_id();
                    if (collection_id != null) {
                        CombosBean combos = combosBeans.get(position);
                        combos.setCollection_id(collection_id);
                        combos.setCollected(1);
                        combosBeans.set(position, combos);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult<CombosBean> bean) {

            }
        });
    }

    @Override
    public void clickunCollection(int position) {
        // Cancels by the collection_id saved earlier; on state 0 the item goes back to uncollected
        // with an empty id.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.userCancelCollectionInfo(combosBeans.get(position).getCollection_id(), "2"), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult t) {
                if (t.getState() == 0) {
                    CombosBean combos = combosBeans.get(position);
                    combos.setCollection_id("");
                    combos.setCollected(0);
                    combosBeans.set(position, combos);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, BaseResult bean) {

            }
        });
    }

    @Override
    public void clickSearch(int position) {
        try {
            // Exceptions, e.g. data still being null, are printed and nothing opens.
            startActivity(new Intent(getContext(), CollectionDetailNewActivity.class)
                    .putExtra("word", combosBeans.get(position).getDisplayText()).putExtra("from_mine", false).
                            putExtra("videoId", data.getVideo_id())
                    .putExtra("type", 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
