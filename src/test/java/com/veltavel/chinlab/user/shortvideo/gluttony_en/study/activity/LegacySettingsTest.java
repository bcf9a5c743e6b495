package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.follow;
import static com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.Legacy.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.PhoneLogin;

/** The settings of the first version and the screens its rows and the personal page open. */
@RunWith(RobolectricTestRunner.class)
public class LegacySettingsTest {
    private String userId;
    private SettingActivity settings;

    @Before
    public void signedIn() {
        PublicResource.getInstance().cleanSharedPreference();
        userId = PhoneLogin.newUser();
        PublicResource.getInstance().setUserName("13917004321");
        PublicResource.getInstance().setUserNickName("Kit");
        PublicResource.getInstance().setUserSchool("Riverside School");
        PublicResource.getInstance().setUserAge("");
        PublicResource.getInstance().setSettingLanguage(1);
        settings = Legacy.open(SettingActivity.class);
    }

    @Test
    public void settingsShowTheLanguage() {
        assertEquals("中文", text(settings, R.id.tv_language));
    }

    @Test
    public void accountShowsTheMaskedPhoneAndId() throws Exception {
        Activity account = follow(settings, R.id.rl_account);
        assertEquals("139****4321", text(account, R.id.tv_phone));
        assertEquals(userId, text(account, R.id.tv_id));
    }

    @Test
    public void aboutUsLoadsItsPage() throws Exception {
        WebView web = follow(settings, R.id.rl_about_us).findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("about_us.html"));
    }

    @Test
    public void theBlackListShowsTheBlockedUser() throws Exception {
        RetrofitClient.apiService.pullBlack(userId, "100004").blockingFirst();
        Activity black = follow(settings, R.id.rl_black_list);
        RecyclerView list = black.findViewById(R.id.recyclerview);
        Legacy.await(() -> list.findViewById(R.id.tv_name) != null);
        assertEquals("Leo", text(black, R.id.tv_name));
        assertEquals(black.getString(R.string.unblack), text(black, R.id.tv_btn));
    }

    @Test
    public void personalInfoShowsTheNickname() throws Exception {
        assertEquals("Kit", text(follow(settings, R.id.rl_personal_info), R.id.tv_nick_name));
    }

    @Test
    public void theNicknameEditorCountsThePrefill() throws Exception {
        Activity edit = follow(follow(settings, R.id.rl_personal_info), R.id.rl_nick_name);
        assertEquals("Kit", text(edit, R.id.et));
        assertEquals("3/14", text(edit, R.id.tv_count));
    }

    @Test
    public void addSchoolShowsTheSchool() throws Exception {
        Activity school = follow(follow(settings, R.id.rl_personal_info), R.id.rl_school);
        assertEquals("Riverside School", text(school, R.id.tv_school_name));
    }

    @Test
    public void theBirthdayStepShowsItsPicker() throws Exception {
        Activity age = follow(follow(settings, R.id.rl_personal_info), R.id.rl_birthday);
        assertEquals(age.getString(R.string.select_age), text(age, R.id.tv_title));
        assertEquals(1, ((ViewGroup) age.findViewById(R.id.rl_native_seletebirthday)).getChildCount());
    }

    @Test
    public void theAreaStepListsTheCountries() throws Exception {
        Activity area = follow(follow(settings, R.id.rl_personal_info), R.id.rl_area);
        ListView countries = area.findViewById(R.id.ll_list);
        assertEquals(area.getResources().getStringArray(R.array.feed_names).length, countries.getAdapter().getCount());
    }
}
