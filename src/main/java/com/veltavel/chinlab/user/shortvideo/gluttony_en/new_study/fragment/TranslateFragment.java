/*
 * Lists a video's translation in a vertical RecyclerView through TranslateAdapter, using the video
 * detail passed in the arguments. The list is built at most once per view: by onActivityCreated
 * when the tab is visible as its view is created, otherwise by the first setUserVisibleHint(true).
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.TranslateAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

/**
 * 类描述：  视频翻译
 */

public class TranslateFragment extends BaseFragment {



    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    Unbinder unbinder;
    private VideoDetailBean.ResultBean data;


    /**
     * Becomes true in onCreateView only when the tab is hidden then, and marks that building the
     * list is still pending.
     */
    private boolean isFirstLoad = false;
    public static TranslateFragment getInstance(VideoDetailBean.ResultBean resultBean) {
        TranslateFragment sf = new TranslateFragment();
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
        View view = inflater.inflate(R.layout.fragment_translate, container, false);
        unbinder = ButterKnife.bind(this, view);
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
        // Building the list needs both recycler_view and data, which are set in onCreateView and
        // onActivityCreated.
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

        recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        TranslateAdapter hcAdapter = new TranslateAdapter(data);
        recycler_view.setAdapter(hcAdapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Read before onLazyLoad, since the adapter is built from it; the key matches the one
        // getInstance uses.
        data = (VideoDetailBean.ResultBean) getArguments().getSerializable("data");
        if (!isFirstLoad) {
            onLazyLoad();
        }




    }









}
