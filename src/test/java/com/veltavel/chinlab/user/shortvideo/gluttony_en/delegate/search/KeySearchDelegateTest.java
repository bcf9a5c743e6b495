/*
 * Opens the publish screen as it is opened for a voice recording and taps the topic selector. It
 * then waits for hot-topic rows from the test backend and checks that the two expected topic names
 * are shown with their hash prefix. Finally it taps the first row and checks that the publish
 * screen's topic label shows that row's name.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.Pages;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.SearchResultHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.FileUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ReleaseVideoActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.CameraNeedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.SignedIn;

/** The topic search the publish screen opens: hot topics from the stand-in, and picking one. */
@RunWith(RobolectricTestRunner.class)
public class KeySearchDelegateTest {

    @Test
    public void pickingAHotTopicNamesItOnThePublishScreen() throws Exception {
        SignedIn.user();
        // The publish screen as the editor opens it for a voice recording.
        FileUtil.CreatePath(RuntimeEnvironment.getApplication());
        // CameraNeedData is a shared instance, so its type is set before the screen is created and
        // reads it.
        CameraNeedData.getInstance().setType(0);
        // The path names a file in the app's files directory, and the extras add a fileType of 3
        // and the duration as the string 5000.
        ReleaseVideoActivity screen = SignedIn.open(ReleaseVideoActivity.class, new Intent()
                .putExtra("resultVideoPath", RuntimeEnvironment.getApplication().getFilesDir() + "/topic.mp3")
                .putExtra("fileType", 3).putExtra("duration", "5000"));
        // rl_select_topic opens the topic search.
        screen.findViewById(R.id.rl_select_topic).performClick();
        View root = screen.getWindow().getDecorView();
        // The wait ends once at least one SearchResultHolder row is found in the window.
        Pages.until(screen, "hot topics listed", () -> !Pages.rows(root, SearchResultHolder.class).isEmpty());
        List<String> shown = Pages.texts(root);
        // Each topic under the name of its playlist.
        assertTrue(shown.toString(), shown.containsAll(List.of("#旅行英语", "#餐厅点餐")));

        // The name is taken from the row's model before the click, so the comparison does not
        // depend on that row after the search closes.
        SearchResultHolder first = Pages.rows(root, SearchResultHolder.class).get(0);
        String name = first.getItemModel().model.cnTopicName;
        first.itemView.performClick();
        // The wait ends when tv_topic_name can be found on the publish screen.
        Pages.until(screen, "back on the publish screen", () -> screen.findViewById(R.id.tv_topic_name) != null);
        // The label must equal exactly the name from the picked row's model.
        assertEquals(name, ((TextView) screen.findViewById(R.id.tv_topic_name)).getText().toString());
    }
}
