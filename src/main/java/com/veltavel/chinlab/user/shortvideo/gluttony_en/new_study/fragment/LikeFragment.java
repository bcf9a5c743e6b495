/*
 * Shows LikeAdapter's items in a three-column grid. The root view is inflated in onCreateView and
 * kept in a field, so that onActivityCreated can find the list inside it, set the grid layout and
 * attach the adapter.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.LikeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;

/**
 * 喜欢列表fragment
 * */
public class LikeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LikeAdapter adapter;
    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_like, container, false);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager manager = new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(manager);
        // The adapter gets the activity and the display width in pixels; getActivity() must be
        // non-null at this point.
        adapter = new LikeAdapter(getActivity(),getActivity().getWindowManager().getDefaultDisplay().getWidth());
        recyclerView.setAdapter(adapter);
    }
}
