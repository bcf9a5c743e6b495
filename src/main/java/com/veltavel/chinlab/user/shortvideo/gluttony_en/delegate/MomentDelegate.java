/*
 * Hosts a three-page moment screen: a ViewPager2 holding a follow list, a works list and a
 * notebook, linked to a TabLayout whose tabs use a custom title view. mCurrentItem decides which
 * page is opened first. It starts at 1, and the backend's click-focus callback can set it to 0
 * before the delayed initial selection runs. Tab listeners restyle the custom title so the active
 * tab is bold and primary-colored. The focus callback is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateMomentBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.FocusDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.NoteBookDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.moment.PiecesListDelegate;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Map;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;
import me.add1.iris.utilities.ThreadUtils;

public class MomentDelegate extends PageDelegate {

    @NonNull
    private DelegateMomentBinding mBinding;
    @NonNull
    private Map<Integer, String> mTitleMap = new ArrayMap<>();
    @NonNull
    TabLayoutMediator mTabLayoutMediator;
    /**
     * Index of the page that is selected shortly after the view is created; 1 is the "作品区" tab.
     */
    private int mCurrentItem = 1;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateMomentBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpokenBackend.getInstance().registerClickFocusViewChanged(mCLickFocusCallback);
        initTab();
        initListener();
    }

    @SuppressLint("NewApi")
    private void initTab() {
        mTitleMap.put(0, "关注");
        mTitleMap.put(1, "作品区");
        mTitleMap.put(2, "记事本");
        //viewPager
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return mTitleMap.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 and 1 map to the follow and works delegates; any other position,
                // which here can only be 2, gets the notebook.
                if (position == 0) {
                    return DelegateFragment.newInstance(new FocusDelegate());
                } else if (position == 1) {
                    return DelegateFragment.newInstance(new PiecesListDelegate());
                } else {
                    return DelegateFragment.newInstance(new NoteBookDelegate());
                }
            }
        });
        //tabLayout
        mTabLayoutMediator = new TabLayoutMediator(mBinding.tabs, mBinding.viewPager,
                (tab, position) ->
                        {
                            // Each tab inflates layout_moment_tab_item and shows the map title for
                            // its position; activeTab, inactiveTab and the selection listener all
                            // look up this message_tab_title view, so they depend on the custom
                            // view being set here.
                            tab.setCustomView(R.layout.layout_moment_tab_item);
                            TextView view = tab.getCustomView().findViewById(R.id.message_tab_title);
                            view.setText(mTitleMap.get(position));
                        }
        ); // 要在 ViewPage 设置 adapter后 调用 attach
        mTabLayoutMediator.attach();
    }

    private void initListener() {
        mBinding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                activeTab(tab);
                TextView view = tab.getCustomView().findViewById(R.id.message_tab_title);
                String text = view.getText().toString();
                // The works tab is recognized by its title text, and selecting it resets
                // mCurrentItem to 1; selecting any other tab leaves the value unchanged.
                if (text.equals("作品区")) {
                    mCurrentItem = 1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                inactiveTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                activeTab(tab);
            }
        });
        //设置初始item
        new Handler().postDelayed(() -> {
                    //晚点执行
                    ThreadUtils.postOnUiThread(() -> {
                        // Runs about 100 ms after the listeners are attached, on the UI thread. A
                        // focus callback arriving before then has set mCurrentItem to 0 and opens
                        // the follow page instead. The tab at the same index is then styled with
                        // activeTab.
                        mBinding.viewPager.setCurrentItem(mCurrentItem);
                        activeTab(mBinding.tabs.getTabAt(mCurrentItem));
                    });
                }
                , 100);


    }

    private void activeTab(TabLayout.Tab tab) {
        TextView view = tab.getCustomView().findViewById(R.id.message_tab_title);
        // Both the selected and unselected states use 16sp, so only the weight and color differ
        // between them.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        view.setTypeface(view.getTypeface(), Typeface.BOLD);

        @SuppressLint("NewApi")
        int color = ResourcesCompat.getColor(getContext().getResources(), R.color.colorPrimary, null);
        view.setTextColor(color);
    }

    private void inactiveTab(TabLayout.Tab tab) {
        TextView view = tab.getCustomView().findViewById(R.id.message_tab_title);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        // Passing null resets the view to the default typeface, dropping the bold that activeTab
        // applied.
        view.setTypeface(null);

        @SuppressLint("NewApi")
        int color = ResourcesCompat.getColor(getContext().getResources(), R.color.text_selector, null);
        view.setTextColor(color);
    }

    /**
     * Only changes mCurrentItem, which only the delayed initial selection and the works-tab
     * listener use, so a notification arriving after the initial selection does not switch pages
     * by itself.
     */
    private Callback<String> mCLickFocusCallback = (String value) -> {
        mCurrentItem = 0;
    };

    @Override
    protected void onDestroyView() {
        // Unregisters before calling super.onDestroyView, using the same callback instance that
        // was registered in onViewCreated.
        SpokenBackend.getInstance().unregisterClickFocusViewChanged(mCLickFocusCallback);
        super.onDestroyView();
    }
}
