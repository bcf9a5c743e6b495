/*
 * Shows one group of words as a vertical list split under first-letter headers. The fragment is
 * built by getInstance, which stores the group number in its arguments; once the host activity is
 * created it reads that number back and posts a word request for the user's level bracket and that
 * group. On a successful reply with at least one word it reports the count to a ConfusionActivity
 * host, turns the words into header and word rows, and installs a new adapter and layout manager
 * on the recycler view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ConfusionActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.LevelWordAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.LevelWordBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import java.util.ArrayList;
import java.util.List;

public class LevelWordFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LevelWordAdapter levelWordAdapter;
    private View view;
    /**
     * Group number read from the arguments; it is sent with the request and passed to
     * ConfusionActivity.setTopData.
     */
    private int type;

    /**
     * Use this instead of the constructor: the group number travels in the argument bundle under
     * "type", so the fragment can still read it after the system recreates it.
     */
    public static LevelWordFragment getInstance(int type) {
        LevelWordFragment levelWordFragment = new LevelWordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        levelWordFragment.setArguments(bundle);
        return levelWordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up the recycler view from it.
        view = inflater.inflate(R.layout.fragment_card, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        // Relies on getInstance having set the arguments; a missing key reads as 0.
        type = getArguments().getInt("type", 0);
        getUserProgressInfo();
    }

    private void getUserProgressInfo() {
        PublicResource.getInstance().getUserLevel();
        // Divides by ten and truncates toward zero: a user level of 37 gives 3.7 and then 3, so
        // every level from 30 to 39 maps to the same bracket.
        int level = (int) (PublicResource.getInstance().getUserLevel() / 10F);
        // Posts the user id, the bracket, an empty string and the group number; the reply arrives
        // in the callback below, so the list shows nothing until it does.
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.getLevelWord(PublicResource.getInstance().getUserId(), String.valueOf(level), "", "" + type), new HttpCallBack<LevelWordBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<LevelWordBean> result) {
                // A state of 0 marks success; any other state, or a null or empty word list,
                // leaves the screen untouched.
                if (result.getState() == 0) {
                    List<String> listStr = result.getData().getWord();
                    if (listStr != null && listStr.size() > 0) {
                        // The count goes on the tab titles of the level list; the older four-tab
                        // screen shows its counts itself.
                        if (getActivity() instanceof ConfusionActivity) {
                            ConfusionActivity.setTopData(listStr.size(), type);
                        }
                        List<ClassficationAdapterBean> list = new ArrayList<>();
                        List<String> strList = new ArrayList<>();
                        for (int i = 0; i < result.getData().getWord().size(); i++) {
                            String letter = result.getData().getWord().get(i).substring(0, 1);
                            ClassficationAdapterBean classficationAdapterBean = new ClassficationAdapterBean();
                            // Each first letter gets one header row (type 1), placed at the first
                            // word that starts with it and followed by that word (type 2); later
                            // words with an already seen letter add only a word row wherever they
                            // fall. For example apple, ant, bee yields header a, apple, ant,
                            // header b, bee. The match is on the exact first character, so upper
                            // and lower case start separate headers.
                            if (strList.contains(letter)) {
                                classficationAdapterBean.setType(2);
                                classficationAdapterBean.setContext(result.getData().getWord().get(i));
                                list.add(classficationAdapterBean);
                            } else {
                                classficationAdapterBean.setType(1);
                                classficationAdapterBean.setLetter(letter);
                                strList.add(letter);
                                list.add(classficationAdapterBean);
                                ClassficationAdapterBean classficationAdapterBean2 = new ClassficationAdapterBean();
                                classficationAdapterBean2.setType(2);
                                classficationAdapterBean2.setContext(result.getData().getWord().get(i));
                                list.add(classficationAdapterBean2);
                            }
                        }
                        // A fresh adapter and layout manager are made on each successful reply
                        // rather than updating an existing list.
                        levelWordAdapter = new LevelWordAdapter(list, getActivity());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        layoutManager.canScrollVertically();
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(levelWordAdapter);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isNetWorkError, BaseResult result) {

            }
        });
    }

}
