/*
 * Displays a web page in a WebView with a progress bar. initCreate finds both views, installs
 * webViewClient, and calls initWebView to configure settings and load a fixed URL. The client
 * shows the bar while a page loads, hides it on finish or error, and shows a toast on error.
 */
package com.CalriLor.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.CalriLor.android.R;

import common.core.ui.ToastUtil;
import common.core.util.DataHelper;

import java.util.Locale;

public class Nknet914PrivacyPolicyActivity extends Nknet914WithBackActivity {
	 public DataHelper dataHelper;
	 private WebView webView;
	 private ProgressBar progressBar;

	 public static void launch(Context context) {
		 context.startActivity(new Intent(context, Nknet914PrivacyPolicyActivity.class));
	 }

	 @Override
	 public int getLayoutId() {
		 return R.layout.lay_ts0723activity_privacy_policy;
	 }

	 @Override
	 public void initCreate(Bundle savedInstanceState) {
		 super.initCreate(savedInstanceState);
		 dataHelper = new DataHelper(this.getApplicationContext());
		 progressBar = findViewById(R.id.tsid0723_pro_pb);
		 webView = findViewById(R.id.tsid0723_web_protocol);
		 // webViewClient is a field initializer, so it exists before initCreate runs. It must be
		 // installed before initWebView's loadUrl so the first page's start and finish callbacks
		 // reach the progress bar.
		 webView.setWebViewClient(webViewClient);
		 initWebView();
	 }


	 @SuppressLint("SetJavaScriptEnabled")
	 public void initWebView() {
		 // An initial scale of 100 means 100 percent. Wide viewport and overview mode then let the
		 // page size itself to the screen width.
		 webView.setInitialScale(100);
		 WebSettings settings = webView.getSettings();
		 settings.setJavaScriptEnabled(true);
		 settings.setJavaScriptCanOpenWindowsAutomatically(true);
		 settings.setBuiltInZoomControls(true);
		 settings.setUseWideViewPort(true);
		 settings.setLoadWithOverviewMode(true);
		 settings.setSupportZoom(true);
		 // Serves a cached copy whenever one exists, even if expired, and goes to the network only
		 // when nothing is cached.
		 settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		 webView.loadUrl("http://policy-site.example/");
	 }


	 /**
	  * Returns true when the language code ends with "zh". For example, "zh" gives true and "en"
	  * gives false.
	  */
	 public boolean isChineseLocale() {
		 Locale locale = getResources().getConfiguration().locale;
		 String language = locale.getLanguage();
		 if (language.endsWith("zh"))
			 return true;
		 else
			 return false;
	 }

	 public WebViewClient webViewClient = new WebViewClient() {
		 @Override
		 public void onPageFinished(WebView view, String url) {
			 super.onPageFinished(view, url);
			 progressBar.setVisibility(View.GONE);
		 }

		 @Override
		 public void onPageStarted(WebView view, String url, Bitmap favicon) {
			 super.onPageStarted(view, url, favicon);
			 progressBar.setVisibility(View.VISIBLE);
		 }

		 // On a load error the bar is hidden as it would be on finish, and a localized error toast
		 // is shown using the application context.
		 @Override
		 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			 super.onReceivedError(view, errorCode, description, failingUrl);
			 progressBar.setVisibility(View.GONE);
			 ToastUtil.show(getApplicationContext(), getResources().getString(R.string.webview_load_error));
		 }
	 };
 }
