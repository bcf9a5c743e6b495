package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.SignedIn;

/** J46, J47: a new follower counted in the message centre, listed among the notifications and marked read on leaving. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Signs a follower up, then the user the follower follows; returns the follower's nickname. */
    private static String followed() {
        SignedIn.user();
        String fanId = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserId();
        String fanName = SignedIn.stored(fanId).get("user_nikename").getAsString();
        String userId = SignedIn.user();
        RetrofitClient.apiService.attention(fanId, userId, "1").blockingFirst();
        return fanName;
    }

    @Test
    public void newFollowerIsCountedInTheMessageCentre() throws Exception {
        followed();
        NewsActivity centre = SignedIn.open(NewsActivity.class, new Intent());
        until("the fans count shows", () -> {
            SignedIn.layout(centre);
            // The list sits in a container of no height here; it is given the window's size to bind its rows.
            RecyclerView list = SignedIn.views(centre.getWindow().getDecorView(), RecyclerView.class).get(0);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return SignedIn.views(centre.getWindow().getDecorView(), TextView.class).stream().anyMatch(count -> count.getId() == R.id.tv_fans_news_count
                    && count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
        });
    }

    @Test
    public void followerIsListedAndMarkedReadOnExit() throws Exception {
        String fanName = followed();
        ActivityController<NewMessagesNewActivity> fans = Robolectric.buildActivity(NewMessagesNewActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewMessagesNewActivity.class).putExtra("top_message_type", 3)).setup();
        until("the follower is listed", () -> {
            SignedIn.layout(fans.get());
            return SignedIn.views(fans.get().findViewById(R.id.recyclerview), TextView.class).stream().anyMatch(t -> fanName.equals(t.getText().toString()));
        });

        fans.pause().stop().destroy();
        String userId = com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource.getInstance().getUserId();
        until("the follow is read", () -> RetrofitClient.apiService.getMessageCount(userId).blockingFirst().getData().getNew_fans_message_num() == 0);
    }
}
