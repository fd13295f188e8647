package ru.dratalix.fines;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import ru.dratalix.JavaScriptInterface;
import ru.dratalix.R;
import ru.dratalix.b.ActivityHelper;
import ru.dratalix.b.AssetReader;

public class SelectedFineActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selected_fine);

		ActivityHelper.setTitle(this, R.string.some_fines_tab);
		ActivityHelper.setupBase(this);
		ActivityHelper.setupLayout(this);

		// The update check runs before any content is loaded.
		if (ActivityHelper.needsUpdate(this))
			ActivityHelper.applyUpdate(this);
		
		Resources r = getResources();
		Bundle bundle = this.getIntent().getExtras();
		int parNumber = bundle.getInt("index");
		String[] heading = r.getStringArray(R.array.some_fines);
		TextView fineHeading = (TextView)findViewById(R.id.fine_heading);
		// "index" is zero-based into R.array.some_fines and must lie within that array.
		fineHeading.setText(heading[parNumber]);
		String fileName;
        // Files are numbered from 1 with two-digit padding: index 0 gives fine_01.htm and index 11
        // gives fine_12.htm.
        if (Integer.toString(parNumber + 1).length() == 1)
        	fileName = "fines/some/fine_0" + Integer.toString(parNumber + 1) + ".htm";
        else
        	fileName = "fines/some/fine_" + Integer.toString(parNumber + 1) + ".htm";
        WebView webView1 = (WebView)findViewById(R.id.webview);
        WebSettings webSettings = webView1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Page scripts reach JavaScriptInterface as "Android". It is registered before loading so
        // the page can use it straight away.
        webView1.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView1.setBackgroundColor(Color.WHITE);
        
        try {
        	// Wraps the asset body in a page with white background, black text and 11pt font.
        	// "fff" and "000" fill the %1$s and %2$s slots.
        	String header = String.format("<?xml version='1.0' encoding='utf-8' ?>" +
                    "<html><head></head><body style=\"background-color: #%1$s; color: #%2$s;" +
                    "font-size:11pt;\">", "fff", "000");
        	String body = AssetReader.read(this, fileName, false);
        	String html = header + body;
        	// The base URL is the asset folder, so relative links and images in the fine file
        	// resolve under fines/some/.
        	webView1.loadDataWithBaseURL("file:///android_asset/fines/some/", html, "text/html", "utf-8", null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return ActivityHelper.createOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.optionsItemSelected(this, item);
	}

}
