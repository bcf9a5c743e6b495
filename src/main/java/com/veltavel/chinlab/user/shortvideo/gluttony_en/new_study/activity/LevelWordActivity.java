/*
 * Shows a screen with four tabs above one container and switches which of four LevelWordFragment
 * instances is visible in that container. onCreate sets the layout, binds the annotated view
 * fields, keeps the support FragmentManager and opens tab 1. Each switch runs restoreTabs to grey
 * out every tab and hides every fragment created so far in one transaction. It then highlights the
 * chosen tab and shows that tab's fragment, or creates and adds the fragment on first use.
 * Fragments are only hidden and never removed, so each one keeps its state while another tab is
 * showing.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment.LevelWordFragment;

public class LevelWordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
    /**
     * 头部
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * 未学词
     */
    @BindView(R.id.tv_wait_study_count)
    TextView tvWaitStudyCount;
    @BindView(R.id.tv_wait_study_line)
    TextView tvWaitStudyLine;
    @BindView(R.id.ll_wait_study)
    LinearLayout llWaitStudy;
    /**
     * 陌生词
     */
    @BindView(R.id.tv_flister_count)
    TextView tvFlisterCount;
    @BindView(R.id.tv_lister_line)
    TextView tvListerLine;
    @BindView(R.id.ll_lister)
    LinearLayout llLister;
    /**
     * 熟悉词
     */
    @BindView(R.id.tv_ffamiliar_count)
    TextView tvFfamiliarCount;
    @BindView(R.id.tv_familiar_line)
    TextView tvFamiliarLine;
    @BindView(R.id.ll_familiar)
    LinearLayout llFamiliar;
    /**
     * 掌握词
     */
    @BindView(R.id.tv_grasp_count)
    TextView tvGraspCount;
    @BindView(R.id.tv_grasp_line)
    TextView tvGraspLine;
    @BindView(R.id.ll_grasp)
    LinearLayout llGrasp;
    /**
     * 容器
     */
    @BindView(R.id.fl_data)
    FrameLayout flData;
    /**
     * 被添加到View容器的Fragment索引
     */
    private int nowFragmentIndex = 1;
    /**
     * Each tab gets its own fragment, created lazily on the tab's first selection and null until
     * then; each is a LevelWordFragment of its tab's word type (tab 1 gives type 0, as in ConfusionActivity).
     */
    private LevelWordFragment fragment1;
    private LevelWordFragment fragment2;
    private LevelWordFragment fragment3;
    private LevelWordFragment fragment4;
    /**
     * Set once in onCreate; showFragment depends on it, so showFragment must not be called before
     * onCreate.
     */
    private FragmentManager fm;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife.bind looks the views up in
        // the window's decor view.
        setContentView(R.layout.activity_level_word);
        ButterKnife.bind(LevelWordActivity.this);
        fm = getSupportFragmentManager();
        fragment1 = (LevelWordFragment) fm.findFragmentByTag("level_word_1");
        fragment2 = (LevelWordFragment) fm.findFragmentByTag("level_word_2");
        fragment3 = (LevelWordFragment) fm.findFragmentByTag("level_word_3");
        fragment4 = (LevelWordFragment) fm.findFragmentByTag("level_word_4");
        // Tab 1 is shown at start, so fragment1 exists after this first commit.
        showFragment(1);
    }

    /**
     * 菜单切换按钮被按下调用的方法，参数传入要切换的菜单对应的标识数
     *
     * @param menuId 菜单对应标识数（1-4）
     */
    public void showFragment(int menuId) {
        // Resetting every tab first means exactly one tab ends up highlighted, whatever was
        // selected before.
        restoreTabs();//重置所有菜单按钮状态
        FragmentTransaction transaction = fm.beginTransaction();//获取Fragment事务
        // Hiding all fragments in the same transaction as the show or add applies the switch as
        // one step, so after commit only the chosen fragment is visible.
        hideFragments(transaction);     //将传入的事务隐藏所有Fragment
        switch (menuId) {
            case 1:
                nowFragmentIndex = 1;
                tvWaitStudyCount.setTextColor(getResources().getColor(R.color.color_ffcc00));
                tvWaitStudyLine.setVisibility(View.VISIBLE);
                // Example: at start fragment1 is null, so it is created and added. A later
                // showFragment(2) hides fragment1 and adds a new fragment2, and a return to 1
                // hides both and shows the kept fragment1.
                if (fragment1 != null) {
                    //如果被实例化直接显示
                    transaction.show(fragment1);
                } else {
                    //否则实例化并添加到View
                    fragment1 = LevelWordFragment.getInstance(0);
                    transaction.add(R.id.fl_data, fragment1, "level_word_1");
                }
                break;
            case 2:
                nowFragmentIndex = 2;
                tvFlisterCount.setTextColor(getResources().getColor(R.color.color_ffcc00));
                tvListerLine.setVisibility(View.VISIBLE);
                if (fragment2 != null) {
                    //如果被实例化直接显示
                    transaction.show(fragment2);
                } else {
                    //否则实例化并添加到View
                    fragment2 = LevelWordFragment.getInstance(1);
                    transaction.add(R.id.fl_data, fragment2, "level_word_2");
                }
                break;
            case 3:
                nowFragmentIndex = 3;
                tvFfamiliarCount.setTextColor(getResources().getColor(R.color.color_ffcc00));
                tvFamiliarLine.setVisibility(View.VISIBLE);
                if (fragment3 != null) {
                    //如果被实例化直接显示
                    transaction.show(fragment3);
                } else {
                    //否则实例化并添加到View
                    fragment3 = LevelWordFragment.getInstance(2);
                    transaction.add(R.id.fl_data, fragment3, "level_word_3");
                }
                break;
            case 4:
                nowFragmentIndex = 4;
                tvGraspCount.setTextColor(getResources().getColor(R.color.color_ffcc00));
                tvGraspLine.setVisibility(View.VISIBLE);
                if (fragment4 != null) {
                    //如果被实例化直接显示
                    transaction.show(fragment4);
                } else {
                    //否则实例化并添加到View
                    fragment4 = LevelWordFragment.getInstance(3);
                    transaction.add(R.id.fl_data, fragment4, "level_word_4");
                }
                break;
            // Any other menuId leaves every tab greyed out, every fragment hidden and
            // nowFragmentIndex unchanged, and the empty container is still committed.
            default:
                break;

        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but in that case the change may not survive when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 重置所有Tab的颜色
     */
    private void restoreTabs() {
        // white30 is the unselected text colour and color_ffcc00, set in showFragment, is the
        // selected one.
        tvWaitStudyCount.setTextColor(getResources().getColor(R.color.white30));
        tvFlisterCount.setTextColor(getResources().getColor(R.color.white30));
        tvFfamiliarCount.setTextColor(getResources().getColor(R.color.white30));
        tvGraspCount.setTextColor(getResources().getColor(R.color.white30));
        // INVISIBLE rather than GONE keeps each underline's space, so the tab row does not shift
        // when the selection moves.
        tvWaitStudyLine.setVisibility(View.INVISIBLE);
        tvListerLine.setVisibility(View.INVISIBLE);
        tvFamiliarLine.setVisibility(View.INVISIBLE);
        tvGraspLine.setVisibility(View.INVISIBLE);
    }

    /**
     * 用来隐藏所有Fragment的方法，传入当前的事务
     *
     * @param transaction 当前事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; tabs never opened have no fragment yet and
        // are skipped.
        if (fragment1 != null) {
            transaction.hide(fragment1);
        }
        if (fragment2 != null) {
            transaction.hide(fragment2);
        }
        if (fragment3 != null) {
            transaction.hide(fragment3);
        }
        if (fragment4 != null) {
            transaction.hide(fragment4);
        }
    }

}
