package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.MineFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.MineVideoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PhoneLogin;
import backend.SignedIn;

/** The liked-videos tab of the first version's own page and the feed a liked video opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLikedVideosTest {

    @Test
    public void aLikedVideoOpensTheFeedOfTheLikedVideos() throws Exception {
        String userId = PhoneLogin.newUser();
        RetrofitClient.apiService.learnPickVideo(userId, "3", "1").blockingFirst();
        HomeActivity home = Legacy.home();
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
        View[] row = new View[1];
        Legacy.await(() -> {
            SignedIn.layout(home);
            row[0] = mine.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MineVideoListFragment && f.getView() != null)
                    .flatMap(f -> SignedIn.views(f.getView(), View.class).stream()).filter(v -> v.getId() == R.id.rl_item).findFirst().orElse(null);
            return row[0] != null;
        });
        Activity feed = Legacy.follow(row[0]);
        RecyclerView pages = feed.findViewById(R.id.recycler_view);
        assertEquals(1, pages.getAdapter().getItemCount());
    }
}
