package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.SignedIn;

/** The phrase and sentence pages of a video's breakdown: the phrases of the stand-in's dictionary found in its lines. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailPagesTest {

    /**
     * Video 8 ("I have to go now." "See you later!") as the player fetches it from the stand-in, with the
     * dictionary's phrase "see you later" among its combos; the seed has no sentence playlist (type 5),
     * so the test marks it one, with its sentence.
     */
    private static VideoDetailBean.ResultBean phraseVideo(String userId) {
        VideoDetailBean.ResultBean video = RetrofitClient.apiService.getVideoDetailNew("8", userId).blockingFirst().getData().getResult().get(0);
        video.setPlaylist_type(5);
        video.setPlaylist_name("see you later");
        video.setCn_name_translate("回头见");
        return video;
    }

    private static View page(ViewPager pages, int index) {
        pages.setCurrentItem(index);
        return pages.getChildAt(index);
    }

    @Test
    public void thePhrasePageListsTheVideosPhrasesAndTheSentencePageTheLine() throws Exception {
        VideoDetailActivity screen = SignedIn.open(VideoDetailActivity.class, new Intent().putExtra("data", phraseVideo(SignedIn.user())));
        ViewPager pages = screen.findViewById(R.id.vp);
        assertEquals(4, pages.getAdapter().getCount());

        RecyclerView phrases = page(pages, 2).findViewById(R.id.recycler_view);
        until("the phrases", () -> phrases.getAdapter() != null);
        phrases.measure(0, 0);
        phrases.layout(0, 0, 1080, 4000);
        assertEquals(1, phrases.getAdapter().getItemCount());
        assertEquals("see you later", ((TextView) phrases.getChildAt(0).findViewById(R.id.tv_word)).getText().toString());
        assertEquals("回头见\n", ((TextView) phrases.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());

        View sentence = page(pages, 3);
        until("the sentence", () -> "see you later".contentEquals(((TextView) sentence.findViewById(R.id.tv_word)).getText()));
        assertEquals("回头见", ((TextView) sentence.findViewById(R.id.tv_detail)).getText().toString());
    }
}
