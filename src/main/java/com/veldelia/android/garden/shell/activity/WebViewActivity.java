package com.veldelia.android.garden.shell.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @description 网页：加载 webUrl，标题按 type（0 隐私政策，1 用户协议，2 意见反馈）
 */
public class WebViewActivity extends AppCompatActivity {

    private static final String[] TITLES = {"隐私政策", "用户协议", "意见反馈"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(TITLES[getIntent().getIntExtra("type", 0)]);
        WebView webView = new WebView(this);
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
