package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.GsonUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.UserNewActionBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SignInDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;

/** J52: the task centre lists the beginner practice tasks the stand-in finds done; a reward claimed adds points; one sign-in a day, which adds its points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskHomeTest {

    /** Play records of three videos in a learning mode, as the learning screens post them (mode 3 is sent as 2). */
    private static void learnThreeVideos(int mode) {
        for (String video : new String[]{"1", "2", "3"}) {
            UserNewActionBean bean = new UserNewActionBean();
            bean.setAction_id(0);
            bean.setExperience_type(6);
            bean.setTt_playMode(mode == 3 ? 2 : mode);
            bean.setVideo_id(video);
            RetrofitClient.apiService.userAction(GsonUtils.getInstance().toJson(bean)).blockingFirst();
        }
    }

    /** The task centre as the profile page opens it, once its list is laid out. */
    private static ActivityController<TaskHomeActivity> open() throws Exception {
        ActivityController<TaskHomeActivity> controller = Robolectric.buildActivity(TaskHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskHomeActivity.class)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        until("the tasks arrive", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        SignedIn.settle();
        return controller;
    }

    private static String total(TaskHomeActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_integer_count)).getText().toString();
    }

    @Test
    public void practiceTasksDoneEarnTheThreeTaskReward() throws Exception {
        SignedIn.user();
        for (int mode : new int[]{3, 0, 1}) {
            learnThreeVideos(mode);
        }
        ActivityController<TaskHomeActivity> controller = open();
        TaskHomeActivity screen = controller.get();
        // The welcome reward of the registration.
        assertEquals("30", total(screen));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The three practice rows of the short list, each done; the nine-task reward is not reached yet.
        assertEquals(3, SignedIn.views(list, TextView.class).stream().filter(t -> t.getText().toString().equals("(3/3)")).count());

        SignedIn.press(list.findViewById(R.id.ll_ten_task));
        SignedIn.press(list.findViewById(R.id.ll_three_task));
        SignedIn.settle();
        controller.pause().resume();
        until("the reward is counted", () -> total(screen).equals("50"));
        assertTrue(RetrofitClient.apiService.getNewUserIntegral(PublicResource.getInstance().getUserId()).blockingFirst()
                .getData().getReceive_info().getThree_receive());
    }

    @Test
    public void theDailySignInShowsOnceADay() throws Exception {
        SignedIn.user();
        RetrofitClient.apiService.userAction("{\"action_id\":666,\"increase_duration\":600}").blockingFirst();
        PublicResource.getInstance().setSignInTime(0);
        TaskHomeActivity screen = open().get();
        // 10 minutes of study, the day's sign-in and the welcome reward.
        assertEquals(String.valueOf(10 + 5 + 30), total(screen));
        int before = ShadowDialog.getShownDialogs().size();

        EventBus.getDefault().post(new BusMessage(90, 600L));
        until("the sign-in shows", () -> ShadowDialog.getShownDialogs().size() > before);
        EventBus.getDefault().post(new BusMessage(90, 660L));
        SignedIn.settle();

        assertEquals(1, ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()).stream()
                .filter(d -> d instanceof SignInDialog).count());
        SignInDialog dialog = (SignInDialog) ShadowDialog.getLatestDialog();
        assertEquals("1天", ((TextView) dialog.findViewById(R.id.tv_sign_in_day)).getText().toString());
        assertEquals("今天", ((TextView) dialog.findViewById(R.id.tv_day_count_1)).getText().toString());
        screen.finish();
    }
}
