package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.WorksTopAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CaptionsBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentAllBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CommentSonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.CollectionNewFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/**
 * Lists and pages no screen of the app shows (nothing creates them), each shown in a plain
 * activity with data of the type its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnusedListsTest {

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static View host(Fragment page) {
        FragmentActivity activity = activity();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    /** The list laid out in a plain activity; returns its first row. */
    private static View firstRow(FragmentActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void theCheckedCaptionRowIsMarked() {
        FragmentActivity activity = activity();
        CaptionsBean.SgmtBean word = new CaptionsBean.SgmtBean();
        word.setWord("hello");
        word.setCheck(true);
        View row = firstRow(activity, new CaptionAdapter(activity, activity, Collections.singletonList(word), null, "1", 0));
        assertEquals(activity.getResources().getColor(R.color.colorAccent), ((ColorDrawable) row.findViewById(R.id.ll_).getBackground()).getColor());
    }

    @Test
    public void aReplyRowShowsItsAuthorAndText() {
        FragmentActivity activity = activity();
        CommentSonBean reply = new CommentSonBean();
        reply.setFrom_nickname("Ann");
        reply.setTo_nickname("Bob");
        reply.setFrom_uid("100001");
        reply.setComment("nice");
        reply.setCreate_time("1700000000");
        View row = firstRow(activity, new CommentSonAdapter(null, 0, new CommentAllBean.ResultBean(), activity,
                Collections.singletonList(reply), 1, ""));
        assertEquals("@Ann", ((TextView) row.findViewById(R.id.tv_auther_son)).getText().toString());
        assertEquals("回复@Bob:nice", ((TextView) row.findViewById(R.id.tv_context_son)).getText().toString());
    }

    @Test
    public void aCountryRowShowsItsNameAndCode() {
        FragmentActivity activity = activity();
        View row = firstRow(activity, new CountryPhoneAdapter(activity, code -> { }, Arrays.asList("Chile"), Arrays.asList("+56")));
        assertEquals("Chile", ((TextView) row.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("+56", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void theWorksTopRowIsItsLayout() {
        View row = firstRow(activity(), new WorksTopAdapter());
        assertTrue(row.isAttachedToWindow());
        assertEquals(8, ((RecyclerView) row.getParent()).getAdapter().getItemCount());
    }

    @Test
    public void aBlockedUsersCollectionPageSaysSo() {
        View page = host(CollectionNewFragment.newInstance("100001", 1));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(page.getResources().getString(R.string.you_block_can_not_see), ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_video).getVisibility());
    }

    @Test
    public void theVideoPageShowsTheUsersLevel() {
        PublicResource.getInstance().setUserLevel(2);
        View page = host(new VideoFragment());
        assertEquals(page.getResources().getString(R.string.num_hsk_2), ((TextView) page.findViewById(R.id.tv_level)).getText().toString());
    }
}
