/*
 * Supplies a FragmentPagerAdapter with pages from a caller-owned list of BaseFragment instances,
 * kept by reference. A null list reports zero pages, so the pager never asks for an item.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;

import java.util.List;

public class AppFragmentPageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragmentList;

    public AppFragmentPageAdapter(FragmentManager fm, List<BaseFragment> mList) {
        super(fm);
        this.fragmentList = mList;
    }

    @Override
    public Fragment getItem(int position) {
        // The position goes straight to List.get, so it must be below the count reported by
        // getCount.
        return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}
