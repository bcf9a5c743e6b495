package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.SearchUserFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.SearchVideoFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment.VideoNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PhoneLogin;

/** The search the first version's feed opens: its video and user pages and its history. */
@RunWith(RobolectricTestRunner.class)
public class LegacySearchTest {
    private HomeActivity home;

    @Before
    public void signedIn() throws Exception {
        PhoneLogin.newUser();
        home = Legacy.home();
    }

    /** Opens the search from the feed's search button and sends the word as the keyboard does. */
    private SearchNewActivity search(String word) throws Exception {
        View feed = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoNewFragment).findFirst().get().getView();
        SearchNewActivity search = (SearchNewActivity) Legacy.follow(feed.findViewById(R.id.iv_search));
        EditText field = search.findViewById(R.id.et_search);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return search;
    }

    private static View page(Activity search, Class<? extends Fragment> type) {
        return ((SearchNewActivity) search).getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void theVideoPageFindsTheVideosWithTheWord() throws Exception {
        View videos = page(search("passport"), SearchVideoFragment.class);
        Legacy.await(() -> texts(videos, R.id.tv_nick_name).contains("Lily"));
    }

    @Test
    public void theUserPageFindsTheUser() throws Exception {
        View users = page(search("Mia"), SearchUserFragment.class);
        Legacy.await(() -> texts(users, R.id.tv_user_name).contains("@ Mia"));
    }

    @Test
    public void aSentWordIsKeptInTheHistory() throws Exception {
        search("weekend");
        SearchNewActivity again = search("");
        assertEquals("weekend", texts(again.findViewById(R.id.recycler_view), R.id.tv_word).get(0));
    }
}
