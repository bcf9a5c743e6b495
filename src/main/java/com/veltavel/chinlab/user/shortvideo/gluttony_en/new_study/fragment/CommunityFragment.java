/*
 * Hosts a three-page pager of child fragments (AttentionMovementFragment, CommunityChildFragment
 * and NoteFragment as pages 0, 1 and 2), with three text tabs above it that mirror the selected
 * page. Building the pager waits until the fragment is both created and visible: onCreateView,
 * onActivityCreated and setUserVisibleHint share the isFirstLoad flag so that initView runs once
 * per view. A page change updates the tab styling and either refreshes page 0 or calls
 * canPlay(false) on it. The fragment listens on the default EventBus from view creation until
 * onDestroy, and outside callers can read page 0's data or call canPlay(false) on it.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.ChildViewPager;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserVideoMsgBean;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.vp)
    ChildViewPager vp;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_work)
    TextView tvWork;
    /**
     * True means the view exists but the pager still waits for its first visible moment; it is
     * false before onCreateView and after the pager is built.
     */
    private boolean isFirstLoad = false;//是否第一次加载
    /**
     * Pages in pager order: the list index is the page index MyAdapter returns, so the add order
     * in initView fixes which tab maps to which page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last page reported by onPageSelected; it stays 0 until the first selection event.
     */
    private int currentPosition = 0;
    /**
     * Same object as page 0; it is null until initView has run, which is why every use checks it.
     */
    private AttentionMovementFragment attentionMovementFragment;

    public ChildViewPager getVp() {
        return vp;
    }

    public void setVp(ChildViewPager vp) {
        this.vp = vp;
    }

    public AttentionMovementFragment getAttentionMovementFragment() {
        return attentionMovementFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If inflation or binding throws, the trace is printed and whatever was inflated so far,
        // possibly null, is returned.
        View root = null;
        try {
            root = inflater.inflate(R.layout.fragment_community, container, false);
            unbinder = ButterKnife.bind(this, root);
            // EventBus rejects a second register of the same subscriber, and unregister only
            // happens in onDestroy, so a recreated view on a surviving instance must skip this.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // 初始化成功后即已加载数据, 置为false. 防止重复加载.
            isFirstLoad = true;
            // If the fragment is already visible, the flag is cleared so onActivityCreated builds
            // the pager right away; otherwise it stays true and setUserVisibleHint(true) builds it
            // later.
            if (getUserVisibleHint()) {
                isFirstLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Loads only when the view was visible at creation; a fragment hidden at creation still
        // has isFirstLoad true, so nothing happens here.
        if (!isFirstLoad) {
            onLazyLoad();

        }
    }

    private void onLazyLoad() {
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView; isFirstLoad is still false then, so nothing
        // loads before the views are bound.
        if (isVisibleToUser && isFirstLoad) {
            onLazyLoad();
            // 设置为已经加载过了.防止重复加载.
            isFirstLoad = false;
        }
    }


    /**
     * Builds the page list, wires the pager and the tab clicks, and opens page 1. The loop starts
     * at fragments.size(), so a list that is already filled gets no new fragments: with size 3 the
     * loop body never runs.
     */
    private void initView() {
        // Highlights the middle tab up front to match the page selected at the end of this method.
        setView(1);
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());
        for (int i = fragments.size(); i < 3; i++) {
            if (i==0){
                attentionMovementFragment = AttentionMovementFragment.getInstance();
                fragments.add(attentionMovementFragment);
            }else if (i==1){
                CommunityChildFragment communityChildFragment = CommunityChildFragment.getInstance();
                fragments.add(communityChildFragment);
            }else {
                NoteFragment noteFragment = NoteFragment.getInstance();
                fragments.add(noteFragment);
            }
        }

        // A limit of 2 keeps both neighbours of the middle page alive, so with three pages none is
        // torn down while swiping.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setView(position);
                currentPosition = position;
                // On page 0 the attention fragment is refreshed only when it exists and its data
                // is null or empty, so revisiting a filled page keeps its content.
                if (position==0){
                    if ((attentionMovementFragment==null || attentionMovementFragment.getData()==null || attentionMovementFragment.getData().size()<=0)&&attentionMovementFragment!=null){
                        attentionMovementFragment.onRefresh();
                    }

                }else {
                    // On any other page, canPlay(false) is called on the attention fragment when
                    // it holds at least one item.
                    if (attentionMovementFragment!=null && attentionMovementFragment.getData()!=null && attentionMovementFragment.getData().size()>0){
                        if (attentionMovementFragment !=null) attentionMovementFragment.canPlay(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each tab click moves the pager to that tab's page; the page listener then updates the
        // tab styles and currentPosition.
        tvAttention.setOnClickListener(new BaseOnClickListener(31, 5, getContext(), new BaseInterface() {
            @Override
            public void onClick(int id) {
                vp.setCurrentItem(0);
            }
        }));

        tvWork.setOnClickListener(new BaseOnClickListener(63, 5, getContext(), new BaseInterface() {
            @Override
            public void onClick(int id) {
                vp.setCurrentItem(1);
            }
        }));
        tvNote.setOnClickListener(new BaseOnClickListener(64, 5, getContext(), new BaseInterface() {
            @Override
            public void onClick(int id) {
                vp.setCurrentItem(2);
            }
        }));
        //默认访问第二个tab
        vp.setCurrentItem(1);
    }

    /**
     * Any position other than 0 or 1 is styled as page 2. The selected tab gets TabLayoutTextStyle
     * and the selected state, and the other two get TabLayoutTextStyleNormal.
     */
    private void setView(int position) {
        if (position == 0) {
            tvAttention.setSelected(true);
            tvWork.setSelected(false);
            tvNote.setSelected(false);

            tvNote.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
            tvWork.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
            tvAttention.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        } else if (position == 1) {
            tvAttention.setSelected(false);
            tvWork.setSelected(true);
            tvNote.setSelected(false);

            tvNote.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
            tvWork.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            tvAttention.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
        }else {
            tvAttention.setSelected(false);
            tvWork.setSelected(false);
            tvNote.setSelected(true);

            tvNote.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            tvWork.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
            tvAttention.setTextAppearance(getActivity(), R.style.TabLayoutTextStyleNormal);
        }
    }

    /**
     * Serves pages straight from the outer fragments list, so the page count is the list size,
     * which is 3 after initView.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Returns the page-0 fragment's data, or null before initView has created that fragment.
     */
    public List<UserVideoMsgBean> getData() {
        if (attentionMovementFragment !=null){
           return attentionMovementFragment.getData();
        }else {
            return null;
        }

    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    private boolean fb_show = true;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here rather than in onDestroyView keeps events arriving while the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null; the vp check in onMessageEvent depends on that.
        unbinder.unbind();
    }

    // Method to hide FAB
    private void animateOut(FloatingActionButton button) {
        // The cast needs the button to sit in a ConstraintLayout. The shift is the width plus the
        // right margin: a 56 px button with a 16 px margin moves 72 px right, past the right edge.
        int right_margin = ((ConstraintLayout.LayoutParams) button.getLayoutParams()).rightMargin;
        button.animate().translationX(button.getWidth()
                + right_margin).setInterpolator(new LinearInterpolator()).start();
    }

    // Method to show FAB
    private void animateIn(FloatingActionButton button) {
        // Clearing the x translation returns the button to its laid-out position.
        button.animate().translationX(0).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * Makes the same canPlay(false) call as the page listener, for callers outside this fragment;
     * it does nothing before initView.
     */
    public void pausePlay() {
        if (attentionMovementFragment !=null){
            attentionMovementFragment.canPlay(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Only id 105 is handled, switching to page 1; vp is null between onDestroyView and
        // onDestroy while the fragment is still registered.
        if (message.getId() == 105) {
            if (vp != null){
                vp.setCurrentItem(1);
            }

        }

    }
}
