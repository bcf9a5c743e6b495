package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import backend.PhoneLogin;

/** Breaking a video down: translation and word pages, the words picked by the video's level, and all of its words. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    private static CaptionsBean.SgmtBean word(String text, float difficulty) {
        CaptionsBean.SgmtBean s = new CaptionsBean.SgmtBean();
        s.setWord(text);
        s.setRealWord(text);
        s.setLemma(text.toLowerCase());
        s.setWordDifficulty(difficulty);
        List<String> des = new ArrayList<>();
        des.add("meaning of " + text);
        s.setDes(des);
        return s;
    }

    /** Video 1 of the seed as the feed holds it: its caption split into words with their levels. */
    private static VideoDetailBean.ResultBean video(boolean withCaptions) {
        VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
        video.setVideo_id("1");
        video.setWebDifficulty(2.4);
        video.setPlaylist_type(1);
        VideoDetailBean.ResultBean.SrtResultsBean srt = new VideoDetailBean.ResultBean.SrtResultsBean();
        List<CaptionsBean> captions = new ArrayList<>();
        if (withCaptions) {
            CaptionsBean line = new CaptionsBean();
            List<CaptionsBean.SgmtBean> sgmt = new ArrayList<>();
            sgmt.add(word("Excuse", 4));
            sgmt.add(word("me", 0));
            sgmt.add(word("where", 3));
            sgmt.add(word("is", 0));
            sgmt.add(word("the", 0));
            sgmt.add(word("station", 2));
            line.setSgmt(sgmt);
            captions.add(line);
        }
        srt.setCaptions(captions);
        video.setSrt_results(srt);
        VideoDetailBean.ResultBean.Subjective translation = new VideoDetailBean.ResultBean.Subjective();
        translation.setDesc_en("Excuse me, where is the station?");
        translation.setDesc_zh("打扰一下，车站在哪里？");
        List<VideoDetailBean.ResultBean.Subjective> translations = new ArrayList<>();
        translations.add(translation);
        video.setSubjective_questions(translations);
        return video;
    }

    private static Set<String> words(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        }
        return shown;
    }

    @Test
    public void theWordPageShowsTheWordsAtTheVideosLevelAndLeadsToAllWords() throws Exception {
        PhoneLogin.login("13800000003");
        // As PlayerNewActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("data", video(true));
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        ViewPager pages = activity.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        RecyclerView translation = pages.getChildAt(0).findViewById(R.id.recycler_view);
        translation.measure(0, 0);
        translation.layout(0, 0, 1080, 2000);
        assertEquals("打扰一下，车站在哪里？", ((TextView) translation.getChildAt(0).findViewById(R.id.tv_translate)).getText().toString());

        // Level 2 (station) and the level above the next (4: Excuse); "where" (3) is not picked.
        pages.setCurrentItem(1);
        RecyclerView list = pages.getChildAt(1).findViewById(R.id.recycler_view);
        PhoneLogin.waitFor(() -> list.getAdapter() != null);
        assertEquals(new TreeSet<>(List.of("station", "Excuse")), words(list));

        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_get_all).performClick();
        Intent all = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllWordListActivity.class.getName(), all.getComponent().getClassName());
        AllWordListActivity allWords = Robolectric.buildActivity(AllWordListActivity.class, all).setup().get();
        RecyclerView allList = allWords.findViewById(R.id.recycler_view);
        PhoneLogin.waitFor(() -> allList.getAdapter() != null);
        assertEquals(new TreeSet<>(List.of("Excuse", "me", "where", "is", "the", "station")), words(allList));
    }

    @Test
    public void aVideoWithoutCaptionsClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("data", video(false));
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
