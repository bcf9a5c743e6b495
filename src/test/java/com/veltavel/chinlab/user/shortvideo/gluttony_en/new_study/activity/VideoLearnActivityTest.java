package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.HomeAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.TestBackend;

/** The study feed: the pushed videos page by page, each watch recorded, the end of the pushed list. */
@RunWith(RobolectricTestRunner.class)
public class VideoLearnActivityTest {

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pagesThroughThePushedVideosAndSaysWhenNoneAreLeft() throws Exception {
        String userId = TestBackend.login("13800000006").getUser_id();
        RetrofitClient.apiService.setPushVideoIds(userId).blockingFirst();
        // As the dashboard opens it for the plain mode.
        VideoLearnActivity activity = Robolectric.buildActivity(VideoLearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoLearnActivity.class).putExtra("model_type", 0)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.recycler_view);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                && ((HomeAdapter) pager.getAdapter()).setVideoList().get(0).getSrt_results() != null);
        List<VideoDetailBean.ResultBean> feed = ((HomeAdapter) pager.getAdapter()).setVideoList();
        // The user's level is 2: the level-2 videos, the first with its captions.
        assertEquals(4, feed.size());
        assertEquals("The morning meeting", feed.get(0).getVideo_title());
        assertEquals(2, feed.get(0).getSrt_results().getCaptions().size());
        await(() -> TestBackend.watched(userId).contains("3"));
        assertEquals(List.of("3"), TestBackend.watched(userId));

        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.no_more_new_video), ShadowToast.getTextOfLatestToast());
    }
}
