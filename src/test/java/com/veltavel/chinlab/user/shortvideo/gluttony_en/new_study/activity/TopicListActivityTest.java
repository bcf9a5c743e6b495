/*
 * Opens the topic screens directly with Robolectric and follows the taps between them by reading
 * each started intent from the application shadow and building the next screen from it. Before
 * every test the backend is started and the shared PublicResource gets user id "100004". One test
 * walks from the channel list to a channel's playlists and then to the intent for a playlist's
 * detail; the other opens the playlists screen with no channel and checks that it shows the
 * introduction list instead.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestBackend;

/** Topic channels from the Discover entry: a channel opens its playlists, a playlist its detail; without a channel the introduction playlists. */
@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {
    /**
     * The application whose shadow records every activity the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        TestBackend.start();
        PublicResource.getInstance().setUserId("100004");
    }

    @Test
    public void aChannelOpensItsPlaylistsAndAPlaylistItsDetail() throws Exception {
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, new Intent(app, TopicListActivity.class)).setup().get();
        RecyclerView channels = topics.findViewById(R.id.recycler_view_right);
        until("the channels show", () -> channels.getChildCount() > 0);
        // Stays null if no attached row reads "Food", and the click below then fails with a
        // NullPointerException; only rows currently laid out are searched.
        RecyclerView.ViewHolder food = null;
        for (int i = 0; i < channels.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = channels.getChildViewHolder(channels.getChildAt(i));
            if ("Food".equals(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString())) {
                food = holder;
            }
        }
        food.itemView.findViewById(R.id.card_view).performClick();
        // getNextStartedActivity takes the intent out of the shadow's queue, so each call reads
        // the next launch in order.
        Intent channel = shadowOf(app).getNextStartedActivity();
        assertEquals(GetStartActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("Food", channel.getStringExtra("channel_name"));

        // The started intent is replayed as it is, so the playlists screen gets the same
        // channel_name extra a real launch would give it.
        GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class, channel).setup().get();
        assertEquals("Food", ((TextView) start.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView playlists = start.findViewById(R.id.recycler_view);
        // The header row, then the channel's one playlist.
        until("the channel's playlists show", () -> playlists.getAdapter() != null && playlists.getChildCount() > 1);
        // Adapter position 1 is the first playlist row, after the header at position 0.
        RecyclerView.ViewHolder row = playlists.findViewHolderForAdapterPosition(1);
        assertEquals("#餐厅点餐", ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString());
        row.itemView.findViewById(R.id.card_view).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PlaylistDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only the launch intent is checked; the detail screen itself is never built.
        assertEquals("3", detail.getStringExtra("playlist_id"));
    }

    @Test
    public void withoutAChannelTheIntroductionPlaylistsShowEasiestFirst() throws Exception {
        GetStartActivity start = Robolectric.buildActivity(GetStartActivity.class, new Intent(app, GetStartActivity.class)).setup().get();
        assertEquals("入门", ((TextView) start.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView playlists = start.findViewById(R.id.recycler_view);
        until("the introduction playlists show", () -> playlists.getAdapter() != null && playlists.getChildCount() > 1);
        assertEquals("The easiest playlists first", ((TextView) start.findViewById(R.id.tv_play_list_desc)).getText().toString());
        // The greetings playlist holds the only level-0 videos.
        RecyclerView.ViewHolder first = playlists.findViewHolderForAdapterPosition(1);
        assertEquals("#日常问候", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
