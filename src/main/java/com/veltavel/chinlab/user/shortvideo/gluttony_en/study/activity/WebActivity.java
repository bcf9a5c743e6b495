package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;

/**
 * Shows one of the app's web pages. The int extra type picks it: 1 privacy policy, 2 service
 * agreement, 3 about us, 4 join us. A "url" extra (with an optional "title") shows that page
 * instead.
 */
public class WebActivity extends BaseActivity {

    WebView web;

    /**
     * Page and title by type; the pages lie on the app's file host.
     */
    private static final String[][] PAGES = {
            {"privacy_policy.html", "隐私政策"},
            {"service_agreement.html", "服务协议"},
            {"about_us.html", "关于我们"},
            {"join_us.html", "加入我们"},
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        immersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 0);
        if (url == null && type >= 1 && type <= PAGES.length) {
            url = Config.DOWNLOAD_BASE_URL + PAGES[type - 1][0];
            title = PAGES[type - 1][1];
        }
        setTopTitleBar(title == null ? "" : title);

        web.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        web.setWebViewClient(new WebViewClient());
        if (url != null) {
            web.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            web.destroy();
        }
        super.onDestroy();
    }
}
