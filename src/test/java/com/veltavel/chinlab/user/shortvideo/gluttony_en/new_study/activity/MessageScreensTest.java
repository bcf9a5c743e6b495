package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.open;
import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.MyReplyHelpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.SignedIn;
import backend.TestBackend;

/** The message centre's own screens: help replies, system and assistant messages, the maintenance notice. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Test
    public void helpRepliesHandedOverAreListed() throws Exception {
        SignedIn.user();
        // The news list hands the replies it holds as "data" of the "bundle" extra.
        ArrayList<MyReplyHelpBean.ResultBean> replies = new ArrayList<>();
        replies.add(new Gson().fromJson("{\"user_nikename\":\"Lily\",\"assist_content\":\"Say it slower\",\"create_time\":1700000000}",
                MyReplyHelpBean.ResultBean.class));
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", replies);
        AllHelpActivity help = open(AllHelpActivity.class, new Intent().putExtra("bundle", bundle));
        SignedIn.layout(help);
        RecyclerView list = help.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        SignedIn.tap(list, "Say it slower");
    }

    @Test
    public void systemAndAssistantMessagesHaveTheirTitles() throws Exception {
        SignedIn.user();
        for (boolean system : new boolean[]{true, false}) {
            TaoTieMessageNewActivity messages = open(TaoTieMessageNewActivity.class, new Intent().putExtra("system", system));
            assertEquals(system ? "System messages" : "Assistant", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());
            SwipeRefreshLayout swipe = messages.findViewById(R.id.swipe);
            until("the messages arrive", () -> !swipe.isRefreshing());
        }
    }

    @Test
    public void maintenanceShowsTheNotice() throws Exception {
        SignedIn.user();
        TestBackend.maintenance("back at 18:00");
        try {
            open(SlanderLevelActivity.class, new Intent());
            Intent[] error = new Intent[1];
            until("the error screen is started", () -> error[0] != null || (error[0] = SignedIn.started()) != null);
            ServiceErrorActivity screen = open(ServiceErrorActivity.class, error[0]);
            assertEquals("Server error (back at 18:00)", ((TextView) screen.findViewById(R.id.tv_end_time)).getText().toString());
        } finally {
            TestBackend.maintenance(null);
        }
    }
}
