package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.MomentDateHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.MomentHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.holder.NoMoreHolder;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.UserInfo;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.ChooseOneActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.MineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.SignedIn;

/** A user's profile pages: the moments of a user by day, and the background change of one's own. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileDelegateTest {

    @Test
    public void profilePageShowsTheUsersMomentsByDay() throws Exception {
        SignedIn.user();
        List<UserInfo> info = new ArrayList<>();
        SpokenBackend.getInstance().getUserInfo("100001", result -> info.add(result.data));
        SignedIn.until("the user's info arrived", () -> !info.isEmpty());
        // No screen opens this page; it is hosted as the app hosts its pages.
        AppCompatActivity screen = Pages.open(new UserProfileDelegate(info.get(0)));
        View root = screen.getWindow().getDecorView();
        Pages.until(screen, "moments listed", () -> !Pages.rows(root, MomentHolder.class).isEmpty());
        assertFalse(Pages.rows(root, MomentDateHolder.class).isEmpty());
        assertEquals("Lily", ((TextView) root.findViewById(R.id.tv_name)).getText().toString());
        // At the end of the list the next page has no more days.
        Pages.until(screen, "the end of the moments", () -> {
            SignedIn.views(root, androidx.recyclerview.widget.RecyclerView.class).forEach(list -> list.scrollBy(0, 2000));
            return !Pages.rows(root, NoMoreHolder.class).isEmpty();
        });
    }

    @Test
    public void ownProfileChangesItsBackgroundThroughTheDialog() throws Exception {
        String me = SignedIn.user();
        MineActivity screen = SignedIn.open(MineActivity.class, new Intent().putExtra("user_id", me));
        View change = screen.findViewById(R.id.tv_change_mine_back);
        Pages.until(screen, "the background change offered", change::isShown);
        change.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_change).performClick();
        assertEquals(ChooseOneActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }
}
