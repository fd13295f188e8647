/*
 * Shows one fine from the short list. The heading comes from R.array.some_fines_list at the
 * "index" extra, and the body is an asset HTML file whose name is derived from the same index. The
 * body is wrapped in a page with a white background and black text. It is loaded into a WebView
 * with JavaScript on and JavaScriptInterface registered as "Android", so the page can open other
 * screens.
 */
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
import ru.dratalix.helpers.Helper;
import ru.dratalix.helpers.AssetsTextFileHelper;

public class SelectedFineActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_fine);

		Helper.SetTitle(this, R.string.some_fines);
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);

		// The ads are hidden before any content is loaded.
		if (Helper.IsAdsDisabled(this))
			Helper.RemoveAds(this);
		
		Resources r = getResources();
		Bundle bundle = this.getIntent().getExtras();
		int parNumber = bundle.getInt("index");
		String[] heading = r.getStringArray(R.array.some_fines_list);
		TextView fineHeading = (TextView)findViewById(R.id.FineTitle);
		// "index" is zero-based into R.array.some_fines_list and must lie within that array.
		fineHeading.setText(heading[parNumber]);
		String fileName;
        // The file number is index + 1, padded to two digits. Index 0 gives
        // fines/some/fine_01.htm, and index 11 gives fines/some/fine_12.htm.
        if (Integer.toString(parNumber + 1).length() == 1)
        	fileName = "fines/some/fine_0" + Integer.toString(parNumber + 1) + ".htm";
        else
        	fileName = "fines/some/fine_" + Integer.toString(parNumber + 1) + ".htm";
        WebView webView1 = (WebView)findViewById(R.id.webview);
        WebSettings webSettings = webView1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webView1.addJavascriptInterface(new JavaScriptInterface(this), "Android");
        webView1.setBackgroundColor(Color.WHITE);
        
        try {
        	// %1$s and %2$s receive "fff" and "000", the CSS hex colours for the background and
        	// the text.
        	String header = String.format("<?xml version='1.0' encoding='utf-8' ?>" +
                    "<html><head></head><body style=\"background-color: #%1$s; color: #%2$s;" +
                    "font-size:11pt;\">", "fff", "000");
        	String body = AssetsTextFileHelper.GetText(this, fileName);
        	String html = header + body;
        	// The base URL lets relative links and images in the HTML resolve inside
        	// assets/fines/some/.
        	webView1.loadDataWithBaseURL("file:///android_asset/fines/some/", html, "text/html", "utf-8", null);
		} catch (Exception e) {
			// If anything in the block throws, nothing is loaded and the exception message appears
			// in a short toast.
			Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}

}
