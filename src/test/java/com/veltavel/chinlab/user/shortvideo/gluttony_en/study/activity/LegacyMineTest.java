package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.CollectionFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Held;
import backend.PhoneLogin;

/** The own page of the first version's home, its tabs and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMineTest {
    private String name;
    private View mine;
    private HomeActivity home;

    /** A new user who follows Mia and collected a word opens the own page. */
    @Before
    public void signedIn() throws Exception {
        String userId = PhoneLogin.newUser();
        name = RetrofitClient.apiService.getUserInfo(userId, userId).blockingFirst().getData().getUser_nikename();
        RetrofitClient.apiService.attention(userId, "100003", "1").blockingFirst();
        RetrofitClient.apiService.collection(userId, "passport", "3").blockingFirst();
        home = Legacy.home();
        mine = fragment(MineFragment.class).getView();
        Legacy.await(() -> name.equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        return home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private View collected() throws InterruptedException {
        Legacy.await(() -> fragment(MineFragment.class).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CollectionFragment && f.getView() != null && ((ViewGroup) f.getView().findViewById(R.id.flow_layout)).getChildCount() > 0));
        CollectionFragment tab = (CollectionFragment) fragment(MineFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CollectionFragment).findFirst().get();
        return ((ViewGroup) tab.getView().findViewById(R.id.flow_layout)).getChildAt(0);
    }

    @Test
    public void theOwnPageCountsTheFollowed() {
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_attention)).getText().toString());
    }

    @Test
    public void theCollectionTabShowsTheWord() throws Exception {
        assertEquals("passport", ((TextView) collected()).getText().toString());
    }

    @Test
    public void aCollectedWordOpensItsDetail() throws Exception {
        Activity detail = Legacy.follow(collected());
        View list = detail.getWindow().getDecorView();
        Legacy.await(() -> Legacy.texts(list, R.id.tv_nick_name).contains("Lily"));
        assertEquals("passport", text(detail, R.id.tv_word));
    }

    @Test
    public void aFollowedUsersPageReportsThemFromItsMoreMenu() throws Exception {
        Activity followed = Legacy.follow(mine.findViewById(R.id.ll_attention));
        Legacy.await(() -> followed.findViewById(R.id.tv_name) != null);
        assertEquals("Mia", text(followed, R.id.tv_name));
        Activity other = Legacy.follow(followed.findViewById(R.id.rl_back));
        Legacy.await(() -> "Mia".equals(text(other, R.id.tv_name)));
        other.findViewById(R.id.iv_setting).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        Activity report = Legacy.follow(more.findViewById(R.id.tv_report));
        Legacy.await(() -> report.findViewById(R.id.rl_back) != null);
        report.findViewById(R.id.rl_back).performClick();
        report.findViewById(R.id.tv_right).performClick();
        Legacy.await(report::isFinishing);
        assertTrue(Held.reports().stream().anyMatch(r -> r.toString().contains("100003") && r.toString().contains(text(report, R.id.tv_name))));
    }
}
