/*
 * Shows the words from a video's captions as a list, either a subset or every word, and lets the
 * user collect, uncollect, look up or record with a word. Arguments from getInstance are read in
 * onActivityCreated, where the full list is sorted. The first time the fragment is visible with
 * its view built, the words are sent to the collection-state endpoint, and the reply is matched by
 * index to mark entries collected before the adapter is created. The adapter calls back through
 * VideoDetailInterface, and collection changes made elsewhere arrive as bus messages 51 and 52 and
 * update the matching entry. The camera action first passes through the generated permission
 * dispatcher.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.PermissionDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AllWordListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionDetailNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.LoginFirstActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ShortHomeActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.WordAdapter;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

//生词列表
@RuntimePermissions
public class WordListFragment extends BaseFragment implements VideoDetailInterface {
    /**
     * Bound by ButterKnife in onCreateView; it gets its layout manager in initView and its adapter
     * only in setDate, once the collection-state reply arrives.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ArrayList<CaptionsBean.SgmtBean> sgmtBeans;         //页面展示的数据
    /**
     * Sorted in place by allWordSortDate; every handler picks between this list and sgmtBeans with
     * the all flag, so a position from the adapter indexes whichever list was handed to it.
     */
    private ArrayList<CaptionsBean.SgmtBean> beans;             //所有的数据
    private VideoDetailBean.ResultBean data;                    //视频详情
    private WordAdapter wordAdapter;                            //适配器
    private boolean all;                                        //是否是展示所有的单词
    Unbinder unbinder;
    /**
     * True when the view was built while hidden, so the first visible hint does the load; false
     * means onActivityCreated loads at once.
     */
    private boolean isFirstLoad = false;    //是否首次加载

    public WordListFragment() {

    }
    //all是用来判断是否展示所有的单词，true就是展示所有的单词
    public static WordListFragment getInstance(ArrayList<CaptionsBean.SgmtBean> sgmtBeans,
                                               boolean all, VideoDetailBean.ResultBean data, ArrayList<CaptionsBean.SgmtBean> beans) {
        // Each value goes into the arguments so it survives fragment re-creation, which is why the
        // lists and video details must be Serializable; they are read back in onActivityCreated.
        WordListFragment list = new WordListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sgmtBeans", sgmtBeans);
        bundle.putSerializable("beans", beans);
        bundle.putSerializable("data", data);
        bundle.putBoolean("all", all);
        list.setArguments(bundle);
        return list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_word_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Loading needs the bound RecyclerView, so if the fragment is already visible here,
        // onActivityCreated does the load; otherwise it waits for the first visible hint.
        isFirstLoad = true;
        if (getUserVisibleHint()) {  // fragment可见
            isFirstLoad = false;
        }
        return v;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that comes before onCreateView sees isFirstLoad still false and does nothing;
        // after the view exists, only the first visible hint loads.
        if (isVisibleToUser) {   // fragment可见
            if (isFirstLoad){
                onLazyLoad();
                isFirstLoad = false;
            }
        }
    }
    private void onLazyLoad() {
        // Queries the subset unless all is set or the subset is missing, in which case the full
        // list is queried.
        if (!all&&sgmtBeans!=null) {
                getWordListState(sgmtBeans);
        }else {
            getWordListState(beans);
        }

    }

    //bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        // Message 51 carries a WordBean for a newly collected word; message 52 carries the
        // collection id string of a removed one.
        ArrayList<CaptionsBean.SgmtBean> sgmtBeans = all ? beans : this.sgmtBeans;
        if (busMessage.getId() == 51) {
            WordBean wordBean = (WordBean) busMessage.getMsg();
            for (int i = 0; i < sgmtBeans.size(); i++) {
                // Compares the lowercased lemma to the message word, so an entry with no lemma
                // never matches here, and only the first match is updated.
                if (sgmtBeans.get(i).getLemma()!=null&&sgmtBeans.get(i).getLemma().toLowerCase().equals(wordBean.getWord())) {
                    CaptionsBean.SgmtBean bean = sgmtBeans.get(i);
                    bean.setCollected(1);
                    bean.setCollection_id(wordBean.getCollection_id());
                    sgmtBeans.set(i, bean);
                    if (wordAdapter != null) wordAdapter.setData(sgmtBeans);
                    break;
                }
            }
        }else if (busMessage.getId() == 52){
            String id = (String) busMessage.getMsg();
            for (int i = 0; i < sgmtBeans.size(); i++) {
                // Matches on the collection id, so only an entry already marked collected with
                // that id is cleared.
                if (sgmtBeans.get(i).getCollection_id()!=null&&sgmtBeans.get(i).getCollection_id().equals(id)) {
                    CaptionsBean.SgmtBean bean = sgmtBeans.get(i);
                    bean.setCollected(0);
                    bean.setCollection_id("");
                    sgmtBeans.set(i,bean);
                    if (wordAdapter != null) wordAdapter.setData(sgmtBeans);
                    break;
                }
            }
        }
    }

    //获取单词列表的状态
    private void getWordListState(ArrayList<CaptionsBean.SgmtBean> lists) {
        // Builds a comma-separated query of lowercased lemmas, using the surface word when the
        // lemma is null; for example lemma "Run" and a null lemma with realWord "Dogs" give
        // "run,dogs". Every entry contributes one term, so each list position maps to one query
        // position.
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getLemma()!=null){
                if (i != lists.size() - 1) {
                    words.append(lists.get(i).getLemma().toLowerCase()).append(",");
                } else {
                    words.append(lists.get(i).getLemma().toLowerCase());
                }
            }else {
                if (i != lists.size() - 1) {
                    words.append(lists.get(i).getRealWord().toLowerCase()).append(",");
                } else {
                    words.append(lists.get(i).getRealWord().toLowerCase());
                }
            }
        }
        // Only an empty list gives an empty string; then no request is made and no adapter is set.
        if (words.toString().isEmpty()) {
            Logs.e("没有单词");
            return;
        }
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService
                .getUserIsCollection(PublicResource.getInstance().getUserId(), words.toString(), "1"), new HttpCallBack<CollectStateResultBean>(getContext()) {
            @Override
            protected void onSuccess(BaseResult<CollectStateResultBean> data) {
                // State 0 is the success value that every callback in this class checks.
                if (data.getState() == 0) {
                    setDate(data.getData().getResult());
                }
            }

            // On failure nothing happens, so the list stays without an adapter.
            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult<CollectStateResultBean> data) {
            }
        });
    }

    /**
     * Result entries are matched to list entries by position, which relies on the reply listing
     * one state per query term in query order; for example, result[2] with is_collection 1 marks
     * item 2 collected and stores its collection id. Entries not reported as collected are left as
     * they are.
     */
    private void setDate(List<CollectionStateBean> result) {
        if (all) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getIs_collection() == 1) {
                    beans.get(i).setCollected(1);
                    beans.get(i).setCollection_id(result.get(i).getCollection_id());
                }
            }
        } else {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getIs_collection() == 1) {
                    sgmtBeans.get(i).setCollected(1);
                    sgmtBeans.get(i).setCollection_id(result.get(i).getCollection_id());
                }
            }
        }
        // A new adapter is built on each load, over the same list the states were just written
        // into.
        if (all) {
            wordAdapter = new WordAdapter(getContext(), beans, all, this);
        } else {
            wordAdapter = new WordAdapter(getContext(), sgmtBeans, all, this);
        }
        recyclerView.setAdapter(wordAdapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard prevents a second registration when the fragment is attached again; onDestroy
        // unregisters it.
        if (!(EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
        sgmtBeans = (ArrayList<CaptionsBean.SgmtBean>) getArguments().getSerializable("sgmtBeans");
        beans = (ArrayList<CaptionsBean.SgmtBean>) getArguments().getSerializable("beans");
        // Must run after beans is read and before any load, so the query built from beans follows
        // the same sorted order the adapter shows.
        allWordSortDate();
        all = getArguments().getBoolean("all", false);
        data = (VideoDetailBean.ResultBean) getArguments().getSerializable("data");
        initView();
        // The view was already visible when created, so no later visible hint would trigger the
        // load.
        if(!isFirstLoad) {
            onLazyLoad();
        }
    }

    private void allWordSortDate() {
        for (int i = 0; i < beans.size(); i++) {
            // Caches the lowercased word; it is used as the sort key and by clickSearch.
            beans.get(i).setLowerWord(beans.get(i).getWord().toLowerCase());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Orders by difficulty ascending, then alphabetically by the lowercased word.
            beans.sort(Comparator.comparing(CaptionsBean.SgmtBean::getWordDifficulty).thenComparing(CaptionsBean.SgmtBean::getLowerWord));
        } else {
            // List.sort needs API 24, so older platforms use Collections.sort with the same
            // difficulty order.
            Collections.sort(beans, new Comparator<CaptionsBean.SgmtBean>() {
                public int compare(CaptionsBean.SgmtBean bean1, CaptionsBean.SgmtBean bean2) {
                    if (bean1.getWordDifficulty() > bean2.getWordDifficulty()) {
                        return 1;
                    } else if (bean1.getWordDifficulty() < bean2.getWordDifficulty()) {
                        return -1;
                    } else {
                        try {
                            // Below API 24, element zero of split("") is empty, so element one
                            // is the first letter: ties break on it; any exception counts as equal.
                            return bean1.getLowerWord().split("")[1].toLowerCase().compareTo(bean2.getLowerWord().split("")[1].toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    //adapterInteface-点击事件
    @Override
    public void clickCamera(int position) {
        // An empty user id means no one is logged in, so the login screen opens instead of the
        // camera.
        if (PublicResource.getInstance().getUserId().isEmpty()) {
            startActivity(new Intent(getContext(), LoginFirstActivity.class));
        } else {
            // The dispatcher calls callCamera at once if all three permissions are held; otherwise
            // it requests them and keeps the position for the result.
            WordListFragmentPermissionsDispatcher.callCameraWithPermissionCheck(this, position);
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void callCamera(int position) {
        ArrayList<CaptionsBean.SgmtBean> sgmtBeans = all ? beans : this.sgmtBeans;
        // Any exception while preparing the data is printed, and the recording screen is not
        // opened.
        try {
            FileUtil.CreatePath(getActivity().getApplicationContext());
            List<CaptionsBean> tx = data.getSrt_results().getCaptions();
            StringBuilder sb = new StringBuilder();
            // Joins all caption texts, with no separator, into one transcript string.
            for (int i = 0; i < tx.size(); i++) {
                sb.append(tx.get(i).getTx());

            }
            // Recording parameters are passed through the CameraNeedData singleton rather than the
            // intent; the user level is divided by ten, so 35 becomes "3.5".
            CameraNeedData.getInstance().setData(null, 2, sgmtBeans.get(position).getRealWord(), 0,
                    data.getVideo_id(), data.getVideo_name(), data.getVideo_img(), sb.toString(), false,
                    "3", String.valueOf(PublicResource.getInstance().getUserLevel() / 10f),
                    "", "", data.getUser_id(), 2, data.getUser_nikename(), "", data.getAudio_duration(), sgmtBeans.get(position).getRealWord());
            CameraNeedData.getInstance().setContributor_video_id(data.getVideo_id());
            startActivity(new Intent(getContext(), ShortHomeActivity.class));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void clickCollection(int position) {
        ArrayList<CaptionsBean.SgmtBean> sgmtBeans = all ? beans : this.sgmtBeans;
        //word
        String word = "";  //传给后台的单词
        // Uses the lowercased lemma, the same form getWordListState queries, and falls back to the
        // surface word when the lemma is null or empty.
        if (sgmtBeans.get(position).getLemma()!=null){
            word = sgmtBeans.get(position).getLemma().toLowerCase();
        }else {
            word = sgmtBeans.get(position).getRealWord();
        }
        if (word==null||word.isEmpty()){
            word = sgmtBeans.get(position).getRealWord();
        }
        // Without a video id, no request is made.
        if (data.getVideo_id() != null) {
            RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService
                    .createUserCollection(PublicResource.getInstance().getUserId(), word, "1", data.getVideo_id(),
                            "", ""), new HttpCallBack<CombosBean>(getContext()) {
                @Override
                protected void onSuccess(BaseResult<CombosBean> data) {
                    if (data.getState() == 0) {
                        String collection_id = data.getData().getCollection_id();
                        // The entry is marked collected only when the server returns an id,
                        // because clickunCollection later sends that id.
                        if (collection_id!=null){
                            CaptionsBean.SgmtBean bean = sgmtBeans.get(position);
                            bean.setCollection_id(data.getData().getCollection_id());
                            bean.setCollected(1);
                            sgmtBeans.set(position, bean);
                        }

                    }
                }

                @Override
                protected void onFailure(Throwable t, boolean netWork, BaseResult<CombosBean> data) {
                }
            });
        }
    }

    @Override
    public void clickunCollection(int position) {
        ArrayList<CaptionsBean.SgmtBean> sgmtBeans = all ? beans : this.sgmtBeans;
        // Sends the stored collection id; on success the entry is cleared to the same state that
        // bus message 52 produces.
        RetrofitClient.getInstance(getContext()).HttpPost(RetrofitClient.apiService.
                userCancelCollectionInfo(sgmtBeans.get(position).getCollection_id(), "1"), new HttpCallBack(getContext()) {
            @Override
            protected void onSuccess(BaseResult data) {
                if (data.getState() == 0) {
                    CaptionsBean.SgmtBean bean = sgmtBeans.get(position);
                    bean.setCollection_id("");
                    bean.setCollected(0);
                    sgmtBeans.set(position, bean);
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean netWork, BaseResult data) {
            }
        });
    }

    @Override
    public void clickAllWords() {
        try {
            // Passes the full list, not the subset, together with the video details, to the
            // all-words screen.
            startActivity(new Intent(getContext(), AllWordListActivity.class).putExtra("sgmtBeans", beans)
                    .putExtra("data", data));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clickSearch(int i) {
        ArrayList<CaptionsBean.SgmtBean> sgmtBeans = all ? beans : this.sgmtBeans;
        //查看单词
        try {
            // Without a lemma, the lookup uses lowerWord; otherwise it uses the lowercased lemma,
            // and it also passes the video id.
            if (sgmtBeans.get(i).getLemma()==null){
                startActivity(new Intent(getContext(), CollectionDetailNewActivity.class)
                        .putExtra("word", sgmtBeans.get(i).getLowerWord())
                        .putExtra("from_mine", true)
                        .putExtra("videoId", data.getVideo_id()));
            }else {
                startActivity(new Intent(getContext(), CollectionDetailNewActivity.class)
                        .putExtra("word", sgmtBeans.get(i).getLemma().toLowerCase())
                        .putExtra("from_mine", true)
                        .putExtra("videoId", data.getVideo_id()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    //申请权限
    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    void showNeverAskForCamera() {
        // Runs when the user has refused with never-ask-again; confirming opens this app's system
        // settings page so the permissions can be granted there, and cancelling does nothing.
        PermissionDialog permissionDialog = new PermissionDialog(getContext(), 6, new PermissionInterface() {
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
        });
        permissionDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a pending camera request can resume or the settings dialog can
        // appear.
        WordListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
