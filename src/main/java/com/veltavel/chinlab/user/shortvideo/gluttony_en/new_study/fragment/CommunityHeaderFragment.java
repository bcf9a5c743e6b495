/*
 * Shows up to three recommended topics as rows, each with a name that opens PlaylistDetailActivity
 * for its playlist. The type and topic list travel through fragment arguments set by getInstance
 * and are read back in onActivityCreated, after ButterKnife has bound the rows in onCreateView.
 * Type 1 also shows a marker on the first row, and type 2 uses only the entries after the first
 * three, so two instances can show consecutive slices of one list.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.PlaylistDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

public class CommunityHeaderFragment extends BaseFragment {

    @BindView(R.id.iv_new_1)
    ImageView ivNew1;
    @BindView(R.id.tv_name_1)
    TextView tvName1;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.iv_new_2)
    ImageView ivNew2;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.iv_new_3)
    ImageView ivNew3;
    @BindView(R.id.tv_name_3)
    TextView tvName3;
    @BindView(R.id.ll_3)
    LinearLayout ll3;

    private int type;

    /**
     * onActivityCreated reads the arguments without a null check, so instances need arguments set
     * this way; the list goes under "data" and the type under "type".
     */
    public static BaseFragment getInstance(int type, ArrayList<CommunityBean.RecommendTodayBean> data) {
        CommunityHeaderFragment fragment = new CommunityHeaderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_header, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing "type" falls back to 1.
        type = getArguments().getInt("type", 1);

        ArrayList<CommunityBean.RecommendTodayBean> data = getArguments().getParcelableArrayList("data");

        // A null or empty list leaves every row untouched.
        if (data != null && data.size() > 0) {
            if (type == 2) {
                // With 5 entries, type 2 passes entries 3 and 4, filling rows 1 and 2 and leaving
                // row 3 as laid out; with 3 or fewer entries the list is empty and setData changes
                // nothing.
                List<CommunityBean.RecommendTodayBean> dataSource = new ArrayList<>();
                // type 为 2 时跳过前三条
                for (int i = 3; i < data.size(); i++) {
                    dataSource.add(data.get(i));
                }
                setData(dataSource);
            } else {
                setData(data);
            }
        }
    }

    /**
     * Fills row k from entry k-1 for as many of the three rows as there are entries, ignoring any
     * entries beyond the third. Rows are only ever made visible here, never hidden.
     */
    private void setData(List<CommunityBean.RecommendTodayBean> recommend_today) {
        if (recommend_today.size()>0){
            tvName1.setText(recommend_today.get(0).getCn_topic_name());
            ll1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry is read when the row is clicked, and its playlist id is passed as
                    // the "playlist_id" extra.
                    startActivity(new Intent(getContext(), PlaylistDetailActivity.class)
                            .putExtra("playlist_id", recommend_today.get(0).getPlaylist_id()));
                }
            });
            // Only the first row can show the marker image, and only for type 1.
            if (type == 1) {
                ivNew1.setVisibility(View.VISIBLE);
            }
            ll1.setVisibility(View.VISIBLE);
        }
        if (recommend_today.size()>1){
            tvName2.setText(recommend_today.get(1).getCn_topic_name());
            ll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), PlaylistDetailActivity.class)
                            .putExtra("playlist_id", recommend_today.get(1).getPlaylist_id()));
                }
            });
            ll2.setVisibility(View.VISIBLE);
        }
        if (recommend_today.size()>2){
            tvName3.setText(recommend_today.get(2).getCn_topic_name());
            ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), PlaylistDetailActivity.class)
                            .putExtra("playlist_id", recommend_today.get(2).getPlaylist_id()));
                }
            });
            ll3.setVisibility(View.VISIBLE);
        }
    }
}
