/*
 * Shows two tabs of cards inside the fl_data container and switches between their fragments.
 * showFragment first resets both tab headers and hides every fragment already created. It then
 * highlights the chosen tab and shows its fragment, creating and adding it on first use, all in
 * one transaction. Fragments are kept in fields once created, so switching back reuses the same
 * instance instead of adding a new one.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.FinishCardFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.WaitCardFragment;

/**
 * 短词组   单词   音标全部卡片
 */
public class LevelPhraseOrWordActivity extends BaseActivity {
    @BindView(R.id.tv_wait_card_count)
    TextView tvWaitCardCount;
    @BindView(R.id.tv_wait_card_line)
    TextView tvWaitCardLine;
    @BindView(R.id.ll_wait_card)
    LinearLayout llWaitCard;
    @BindView(R.id.tv_finish_card_count)
    TextView tvFinishCardCount;
    @BindView(R.id.tv_finish_card_line)
    TextView tvFinishCardLine;
    @BindView(R.id.ll_finish_card)
    LinearLayout llFinishCard;
    @BindView(R.id.fl_data)
    FrameLayout flData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Set in onCreate before the first showFragment call, which needs it to begin transactions.
     */
    private FragmentManager fm;
    //当前显示的fragment 默认初始值为1
    //   1：未掌握  2：已掌握
    private int nowFragmentIndex = 1;

    //fragment集合
    //未掌握
    private WaitCardFragment waitCardFragment;
    //已掌握
    private FinishCardFragment finishCardFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_phrase_word);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof WaitCardFragment) {
                waitCardFragment = (WaitCardFragment) fragment;
            } else if (fragment instanceof FinishCardFragment) {
                finishCardFragment = (FinishCardFragment) fragment;
            }
        }
        showFragment(1);
    }

    /**
     * Any index other than 1 or 2 leaves both tabs dimmed and both fragments hidden, because the
     * reset and hide steps run before the switch.
     */
    public void showFragment(int index) {
        restoreTabs();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideFragments(fragmentTransaction);

        switch (index) {
            case 1://未掌握
                nowFragmentIndex = 1;
                tvWaitCardCount.setTextColor(getResources().getColor(R.color.color_ffcc00));
                tvWaitCardLine.setVisibility(View.VISIBLE);
                // The null check makes creation lazy: WaitCardFragment is added once on the first
                // visit and only shown afterwards, so the same instance keeps its state across tab
                // switches.
                if (waitCardFragment != null) {
                    fragmentTransaction.show(waitCardFragment);
                } else {
                    waitCardFragment = new WaitCardFragment();
                    fragmentTransaction.add(R.id.fl_data, waitCardFragment);
                }
                break;
            case 2://已掌握
                nowFragmentIndex = 2;
                tvFinishCardCount.setTextColor(getResources().getColor(R.color.color_ffcc00));
                tvFinishCardLine.setVisibility(View.VISIBLE);
                if (finishCardFragment != null) {
                    fragmentTransaction.show(finishCardFragment);
                } else {
                    finishCardFragment = new FinishCardFragment();
                    fragmentTransaction.add(R.id.fl_data, finishCardFragment);
                }
                break;

            default:
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, with the risk that the change is lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Resets both tabs to the dimmed white30 colour with their underlines hidden; showFragment
     * then highlights only the chosen tab.
     */
    private void restoreTabs() {
        tvFinishCardCount.setTextColor(getResources().getColor(R.color.white30));
        tvWaitCardCount.setTextColor(getResources().getColor(R.color.white30));
        tvFinishCardLine.setVisibility(View.INVISIBLE);
        tvWaitCardLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Only fragments already created are hidden; a null field means that tab was never shown
        // and has nothing in the container.
        if (waitCardFragment != null) {
            fragmentTransaction.hide(waitCardFragment);
        }
        if (finishCardFragment != null) {
            fragmentTransaction.hide(finishCardFragment);
        }
    }
}
