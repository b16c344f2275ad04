/*
 * Shows a web page whose address arrives in the launching intent's "go2Url" extra, inside a
 * WebView under a title bar with a back button. onCreate styles the status bar, inflates the
 * layout and wires the back button to finish the activity. It then sets the WebView to bypass its
 * cache and allow JavaScript, and loads the address. After each page finishes loading, the client
 * copies that page's title into the title view.
 */
package com.CalriLor.app.ui.cloudStorage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.CalriLor.android.R;

import core.base.util.StatusBarUtil;

public class Nknet914YunServiceStatementActivity extends AppCompatActivity {
    public WebView  webView;
    public TextView titleView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarStyle(this);
        StatusBarUtil.setStatusBarDark(this,false);
        setContentView(R.layout.lay_ts0723activity_service_statement);

        findViewById(R.id.tsid0723_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView  = findViewById(R.id.tsid0723_webview);
        titleView=findViewById(R.id.tsid0723_tx_title);

        // The extra is read once, so the activity shows only the address it was launched with.
        String go2Url = getIntent().getStringExtra("go2Url");
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE makes each load go to the network instead of reusing cached content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the activity is finishing, for example after the back button, a late
                // page-finished callback leaves the title alone.
                if(!isFinishing()){
                    // A null or empty page title becomes an empty string, which clears any earlier
                    // title.
                    titleView.setText(!TextUtils.isEmpty(view.getTitle()) ? view.getTitle() : "");
                }
            }
        });
        webView.loadUrl(go2Url);
    }
}
