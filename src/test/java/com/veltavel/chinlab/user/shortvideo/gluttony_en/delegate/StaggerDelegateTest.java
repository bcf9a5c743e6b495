package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.StaggerHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.VideoDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.SignedIn;

/** The wrong-caption page opened from a video's breakdown: its lines and their check boxes. */
@RunWith(RobolectricTestRunner.class)
public class StaggerDelegateTest {

    @Test
    public void showsTheVideosLinesAndSubmitsOnlyWithOneChecked() throws Exception {
        VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
        video.setVideo_id("1");
        video.setWebDifficulty(2.4);
        CaptionsBean.SgmtBean word = new CaptionsBean.SgmtBean();
        word.setWord("station");
        word.setRealWord("station");
        word.setWordDifficulty(2);
        CaptionsBean line = new CaptionsBean();
        line.setSgmt(List.of(word));
        VideoDetailBean.ResultBean.SrtResultsBean srt = new VideoDetailBean.ResultBean.SrtResultsBean();
        srt.setCaptions(List.of(line));
        video.setSrt_results(srt);
        VideoDetailBean.ResultBean.Subjective question = new VideoDetailBean.ResultBean.Subjective();
        question.setDesc_en("Where is the station?");
        question.setDesc_zh("车站在哪里？");
        video.setSubjective_questions(List.of(question));
        VideoDetailActivity screen = SignedIn.open(VideoDetailActivity.class, new Intent().putExtra("data", video));

        screen.findViewById(R.id.btn_complete).performClick();
        View root = screen.getWindow().getDecorView();
        Pages.until(screen, "the line shown", () -> Pages.rows(root, StaggerHolder.class).size() == 1);
        assertTrue(Pages.texts(root).toString(), Pages.texts(root).contains("车站在哪里？"));
        View submit = root.findViewById(R.id.submit_view);
        assertFalse(submit.isEnabled());
        Pages.rows(root, StaggerHolder.class).get(0).itemView.findViewById(R.id.stagger_check).performClick();
        assertTrue(submit.isEnabled());
    }
}
