package ru.dratalix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import ru.dratalix.helpers.AssetsTextFileHelper;
import ru.dratalix.helpers.Helper;

/**
 * Shows the asset page "fileName" under the header "caption". The page's links resolve under
 * "baseUrl", and with "enableJSInterface" its scripts reach JavaScriptInterface as Android.
 */
public class WebViewActivity extends Activity
{
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		// The extras are read without a null check, so every caller must put at least one extra.
		Bundle b = getIntent().getExtras();
		((TextView) findViewById(R.id.caption)).setText(b.getString("caption"));
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);

		if (Helper.IsAdsDisabled(this))
			Helper.RemoveAds(this);

		String baseUrl = b.getString("baseUrl");
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		webView.setBackgroundColor(Color.WHITE);
		// Scripts and the Android bridge are switched on only when the caller asks; otherwise the
		// page's scripts do not run.
		if (b.getBoolean("enableJSInterface")) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.addJavascriptInterface(new JavaScriptInterface(this), "Android");
		}

		try {
			// The prefix opens html and body with a white background and black 11pt text. The
			// asset supplies the rest, so its own markup ends up nested inside this body.
			String s = String.format("<?xml version='1.0' encoding='utf-8' ?><html><head></head><body style=\"background-color: #%1$s; color: #%2$s;font-size:11pt;\">",
					"fff", "000");
			webView.loadDataWithBaseURL("file:///android_asset/" + (baseUrl == null ? "" : baseUrl),
					s + AssetsTextFileHelper.GetText(this, b.getString("fileName")), "text/html", "utf-8", null);
		} catch (Exception e) {
			// A missing asset shows its error message briefly instead of closing the screen, and
			// the WebView stays empty.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return Helper.onOptionsItemSelected(this, item);
	}
}
