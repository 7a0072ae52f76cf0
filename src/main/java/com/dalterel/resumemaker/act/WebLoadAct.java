/*
 * Shows a web page with a title bar, both taken from the "title" and "url" intent extras (SetAct
 * sends these for its policy and terms pages). JavaScript is enabled, and the plain WebViewClient
 * keeps link navigation inside this WebView instead of opening an external browser.
 */
package com.dalterel.resumemaker.act;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import vip.ActivityClickListener;
import com.dalterel.resumemaker.R;

public class WebLoadAct extends BaseAct {

    public static final int DEFAULT_INT = 0b0;
    public WebView webView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_load);
        webView = findViewById(R.id.webView);
        TextView titleText = (AppCompatTextView) findViewById(R.id.title_text);
        findViewById(R.id.back_image).setOnClickListener(new ActivityClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        titleText.setText(title);
        webView.loadUrl(url);
    }
}
