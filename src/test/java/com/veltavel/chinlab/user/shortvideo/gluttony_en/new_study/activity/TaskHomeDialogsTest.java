package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static backend.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.SignedIn;

/** The task page's dialogs: the sign-in rules from the sign-in card, a beginner task's how-to from its go button. */
@RunWith(RobolectricTestRunner.class)
public class TaskHomeDialogsTest {

    private static RecyclerView tasks() throws InterruptedException {
        SignedIn.user();
        TaskHomeActivity screen = SignedIn.open(TaskHomeActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        until("the tasks", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        SignedIn.layout(screen);
        return list;
    }

    @Test
    public void theSignInCardsTipExplainsTheRules() throws Exception {
        RecyclerView list = tasks();
        list.findViewById(R.id.iv_tip).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals(list.getContext().getString(R.string.sign_in_tip_title), ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aBeginnerTasksGoButtonShowsWhatToDoAndLeadsToTheStudyTab() throws Exception {
        RecyclerView list = tasks();
        View go = null;
        for (int i = 0; i < list.getChildCount() && go == null; i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemNewbieItemBinding) {
                go = ((ItemNewbieItemBinding) DataBindingUtil.getBinding(list.getChildAt(i))).ivNewbieToGo;
            }
        }
        go.performClick();
        Dialog how = ShadowDialog.getLatestDialog();
        assertTrue(how.isShowing());
        assertEquals("脱口而出模式下学习3个视频", ((TextView) how.findViewById(R.id.tv_title)).getText().toString());
        how.findViewById(R.id.iv_close).performClick();
        assertFalse(how.isShowing());

        go.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.to_enter).performClick();
        assertTrue(((android.app.Activity) list.getContext()).isFinishing());
    }
}
