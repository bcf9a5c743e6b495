package com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.VideoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Held;
import backend.PhoneLogin;
import me.add1.iris.feed.FeedItem;

/** A recommended video's card: liking the video and following its author reach the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteHolderTest {

    @Test
    public void likeAndFollowFromTheCard() throws Exception {
        // A user of its own, so no other test has liked the video or followed its author for it.
        String userId = PhoneLogin.newUser();
        AppCompatActivity feed = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoEntity video = new VideoEntity();
        video.videoId = "8";
        video.userId = "100004";
        video.url = "video/8.mp4";
        video.videoImg = "img/8.png";
        video.playlist_type = "2";
        video.split = "See you later";
        FavoriteHolder holder = FavoriteHolder.CREATOR.create(LayoutInflater.from(feed), new FrameLayout(feed));
        holder.onBind(new FeedItem<>(0, "8", video, feed), false);
        holder.registerClickListener((h, view, item, action) -> { });

        holder.mBinding.favoriteView.performClick();
        PhoneLogin.waitFor(() -> Held.likes().contains(userId + ":8"));
        assertTrue(Held.likes().contains(userId + ":8"));
        assertEquals("1", holder.mBinding.favoriteView.getText().toString());

        boolean following = Held.follows(userId, "100004");
        holder.mBinding.ivCollectUser.performClick();
        PhoneLogin.waitFor(() -> Held.follows(userId, "100004") != following);
        assertEquals(!following, Held.follows(userId, "100004"));

        holder.mBinding.favoriteView.performClick();
        PhoneLogin.waitFor(() -> !Held.likes().contains(userId + ":8"));
        assertFalse(Held.likes().contains(userId + ":8"));
        assertEquals("0", holder.mBinding.favoriteView.getText().toString());
        assertEquals(View.VISIBLE, holder.mBinding.favoriteView.getVisibility());
    }
}
