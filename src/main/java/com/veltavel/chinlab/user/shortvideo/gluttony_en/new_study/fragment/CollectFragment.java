/*
 * Shows five card views and opens a different library screen when each one is tapped. Views are
 * bound with ButterKnife in onCreateView, and click listeners are attached in onActivityCreated.
 * Each listener is built with this fragment and a numeric flag, and onClick(int) below maps those
 * flags to screens. The binding is released in onDestroyView.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.CollectionWordListActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.SentencePatternLibraryActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TopicLibraryActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoLibraryActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseInterface;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseOnClickListener;

public class CollectFragment extends BaseFragment implements BaseInterface {
    @BindView(R.id.tv_card_1)
    TextView tvCard1;
    @BindView(R.id.tv_card_2)
    TextView tvCard2;
    @BindView(R.id.tv_card_3)
    TextView tvCard3;
    @BindView(R.id.tv_card_4)
    TextView tvCard4;
    @BindView(R.id.tv_card_5)
    TextView tvCard5;
    Unbinder unbinder;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the Unbinder is kept so onDestroyView can clear the bound fields.
        view = inflater.inflate(R.layout.fragment_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound TextViews are non-null here. Each listener gets a
        // flag (128 to 131, then 95) that matches one case in onClick; a new card needs both a
        // listener and a case with the same value.
        tvCard1.setOnClickListener(new BaseOnClickListener(128, 32,getContext(), this));
        tvCard2.setOnClickListener(new BaseOnClickListener(129, 32,getContext(), this));
        tvCard3.setOnClickListener(new BaseOnClickListener(130, 32,getContext(), this));
        tvCard4.setOnClickListener(new BaseOnClickListener(131, 32,getContext(), this));
        tvCard5.setOnClickListener(new BaseOnClickListener(95, 32,getContext(), this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the TextView fields so the fragment holds no views after its view is gone; a
        // second unbind without a new bind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(int flag) {
        // 129 and 130 open the same word list, with 130 adding the extra type=1; a flag with no
        // case does nothing.
        switch (flag) {
            case 128:
                startActivity(new Intent(getActivity(), VideoLibraryActivity.class));
                break;
            case 129:
                startActivity(new Intent(getContext(),CollectionWordListActivity.class));
                break;
            case 130:
                startActivity(new Intent(getContext(),CollectionWordListActivity.class).putExtra("type",1));
                break;
            case 131:
                startActivity(new Intent(getActivity(),SentencePatternLibraryActivity.class));
                break;
            case 95:
                startActivity(new Intent(getActivity(),TopicLibraryActivity.class));
                break;
        }
    }
}
