/*
 * Checks that each level row binds its video bean through data binding and tags its view with its
 * position. The fifth row must show its no-data frame while the first hides it. Holders are
 * created and bound by hand on a plain FrameLayout parent.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemChangeLevelBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The level rows: data-bound through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLevelAdapterTest {

    @Test
    public void rowsBindTheirVideoAndTheFifthShowsNoData() {
        List<VideoDetailBean.ResultBean> videos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            VideoDetailBean.ResultBean video = new VideoDetailBean.ResultBean();
            video.setVideo_img("img/" + i + ".png");
            videos.add(video);
        }
        ChangeLevelAdapter adapter = new ChangeLevelAdapter(RuntimeEnvironment.getApplication(), videos);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        // getBinding finds a binding only because the row was inflated through data binding, and
        // assertSame then demands the very bean from the list, not an equal copy.
        ItemChangeLevelBinding binding = DataBindingUtil.getBinding(first.itemView);
        assertSame(videos.get(0), binding.getData());
        assertEquals(View.GONE, binding.flNoData.getVisibility());
        // The tag must equal the boxed Integer 0, so a tag stored as a string or a long would
        // fail.
        assertEquals(0, first.itemView.getTag());

        RecyclerView.ViewHolder fifth = adapter.onCreateViewHolder(parent, 0);
        // The fifth bean was given an image like the other four, yet its no-data frame must be
        // visible.
        adapter.onBindViewHolder(fifth, 4);
        assertEquals(View.VISIBLE, ((ItemChangeLevelBinding) DataBindingUtil.getBinding(fifth.itemView)).flNoData.getVisibility());
    }
}
