package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseActivity;

/**
 * Shows a web page. The int extra "type" picks it: 20 loads the "url" extra (titled by the "title"
 * extra, or by the page); the other types are the app's own pages (1 privacy policy, 2 service
 * agreement, 3 about us, 4 join us, 10 identification, 12 points rules, 21 account cancellation).
 * Links stay inside the view, and back goes back in the page history before closing.
 */
public class WebNewActivity extends BaseActivity {

    /**
     * Where the app's own pages live; the login page's agreement links point there too.
     */
    private static final String PAGE_HOST = "https://m.app.example/";

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_new);
        immersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title handed in by the starter wins over the page's own.
                if (title == null || title.isEmpty()) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getIntExtra("type", 20) == 20 ? getIntent().getStringExtra("url")
                : pageUrl(getIntent().getIntExtra("type", 20));
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /**
     * The address of the app's own page of that type, or null for a type without one.
     */
    private static String pageUrl(int type) {
        switch (type) {
            case 1:
                return PAGE_HOST + "privacy.html";
            case 2:
                return PAGE_HOST + "service.html";
            case 3:
                return PAGE_HOST + "about.html";
            case 4:
                return PAGE_HOST + "join.html";
            case 10:
                return PAGE_HOST + "identify.html";
            case 12:
                return PAGE_HOST + "points.html";
            case 21:
                return PAGE_HOST + "logout.html";
            default:
                return null;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
