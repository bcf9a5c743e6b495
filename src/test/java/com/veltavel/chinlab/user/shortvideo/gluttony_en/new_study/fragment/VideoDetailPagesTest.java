package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CombosBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** The phrase and sentence pages of a video's breakdown, for a phrase video with its phrases. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailPagesTest {

    /** A phrase video (playlist type 5) as the player hands it over: one caption, two phrases, one of them hidden. */
    private static VideoDetailBean.ResultBean phraseVideo() {
        VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
        video.setVideo_id("9");
        video.setPlaylist_type(5);
        video.setPlaylist_id("6");
        video.setPlaylist_name("see you later");
        video.setCn_name_translate("回头见");
        CaptionsBean.SgmtBean word = new CaptionsBean.SgmtBean();
        word.setWord("later");
        word.setLemma("later");
        CaptionsBean line = new CaptionsBean();
        line.setSgmt(new ArrayList<>(List.of(word)));
        List<CombosBean> combos = new ArrayList<>();
        for (String text : new String[]{"see you", "hidden one"}) {
            CombosBean combo = new CombosBean();
            combo.setDisplayText(text);
            combo.setDes(new ArrayList<>(List.of("meaning of " + text)));
            combo.setHidden(text.startsWith("hidden"));
            combos.add(combo);
        }
        VideoDetailBean.ResultBean.SrtResultsBean srt = new VideoDetailBean.ResultBean.SrtResultsBean();
        srt.setCaptions(new ArrayList<>(List.of(line)));
        srt.setCombos(combos);
        video.setSrt_results(srt);
        video.setSubjective_questions(new ArrayList<>());
        return video;
    }

    private static View page(ViewPager pages, int index) {
        pages.setCurrentItem(index);
        return pages.getChildAt(index);
    }

    @Test
    public void thePhrasePageListsTheShownPhrasesAndTheSentencePageTheLine() throws Exception {
        SignedIn.user();
        VideoDetailActivity screen = SignedIn.open(VideoDetailActivity.class, new Intent().putExtra("data", phraseVideo()));
        ViewPager pages = screen.findViewById(R.id.vp);
        assertEquals(4, pages.getAdapter().getCount());

        RecyclerView phrases = page(pages, 2).findViewById(R.id.recycler_view);
        until("the phrases", () -> phrases.getAdapter() != null);
        phrases.measure(0, 0);
        phrases.layout(0, 0, 1080, 4000);
        assertEquals(1, phrases.getAdapter().getItemCount());
        assertEquals("see you", ((TextView) phrases.getChildAt(0).findViewById(R.id.tv_word)).getText().toString());

        View sentence = page(pages, 3);
        until("the sentence", () -> "see you later".contentEquals(((TextView) sentence.findViewById(R.id.tv_word)).getText()));
        assertEquals("回头见", ((TextView) sentence.findViewById(R.id.tv_detail)).getText().toString());
    }
}
