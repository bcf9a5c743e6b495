/*
 * Checks in Robolectric that the web screen chooses what to load from its starting intent. With a
 * url and a title extra, it loads that url and shows the title. With type 1 alone, it loads its
 * own fixed page. Each case builds a fresh activity through open, and the loaded page is read back
 * from the WebView's shadow, not from the network.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The web screen loads the page its starter asks for: a link with its title, or an own page by type. */
@RunWith(RobolectricTestRunner.class)
public class WebNewActivityTest {

    /**
     * setup takes the activity through create, start and resume, so whatever it loads or sets
     * while starting is in place when get returns.
     */
    private WebNewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebNewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheLinkOrTheOwnPageOfTheType() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WebNewActivity.class)
                .putExtra("type", 20).putExtra("url", "https://article.example/ranking").putExtra("title", "Ranking");
        WebNewActivity linkPage = open(link);
        assertEquals("https://article.example/ranking",
                Shadows.shadowOf((WebView) linkPage.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("Ranking", ((TextView) linkPage.findViewById(R.id.tv_title)).getText().toString());

        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), WebNewActivity.class).putExtra("type", 1);
        WebNewActivity privacyPage = open(privacy);
        assertEquals("https://m.app.example/privacy.html",
                Shadows.shadowOf((WebView) privacyPage.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
