/*
 * Shows a single rule, picked by the 0-based "index" intent extra, and falls back to 0 when the
 * intent has no extras. The title is built from the rules_list entry, and the body comes from the
 * asset rules/<n>.dat, with rules/style.css inserted into it through MessageFormat. The result is
 * loaded into a WebView with JavaScript enabled and a JavaScriptInterface exposed as "Android". If
 * reading or formatting the assets throws, the exception message is shown in a short Toast and the
 * WebView stays empty. The two preference flags are read once, before super.onCreate.
 */
package ru.dratalix.rules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.MessageFormat;

import ru.dratalix.JavaScriptInterface;
import ru.dratalix.R;
import ru.dratalix.helpers.Helper;
import ru.dratalix.helpers.AssetsTextFileHelper;

/**
 * Shows one rule: its title from the rules_list array and its body from the asset rules/<n>.dat rendered
 * in a WebView.
 */
public class SelectedRuleActivity extends Activity {

	/** Called when the activity is first created. */
	@SuppressLint("SetJavaScriptEnabled")
    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Both preference keys default to true when they have never been stored.
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.showOldRules = this.getShowOldRules();
        this.markNewRules = this.getMarkNewRules();
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		int pos = 0;
		if (extras != null) {
			// Bundle.getInt returns 0 when the key is absent, so a missing extra also opens the
			// first rule.
			pos = extras.getInt("index");
		}

		setContentView(R.layout.selected_rule);
		Helper.SetTitle(this, R.string.caption_rules);
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);
		
		TextView tv = (TextView) findViewById(R.id.ProgressMessage);
        tv.setText(getResources().getString(R.string.progressHelp2));

		if (Helper.IsAdsDisabled(this)){
			Helper.RemoveAds(this);
		}

		tv = (TextView) findViewById(R.id.ruleTitle);
		// The index is 0-based and must lie within the rules_list array. Index 4 shows "5. …" and loads
		// "rules/5.dat".
		String[] rulesArray = getResources().getStringArray(ru.dratalix.R.array.rules_list);
		tv.setText(Html.fromHtml(Integer.toString(pos + 1) + ". "
				+ rulesArray[pos]));

		// With pos 0 this path is "rules/1.dat". Rule files are numbered from 1, while the intent
		// index counts from 0.
		String filename = "rules/" + Integer.toString(pos + 1) + ".dat";
		WebView wv = (WebView) findViewById(R.id.webview);
		WebSettings ws = wv.getSettings();
		ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        JavaScriptInterface jsi = new JavaScriptInterface(this);
        wv.addJavascriptInterface(jsi, "Android");
		wv.setBackgroundColor(Color.WHITE);
		try {
			String css = AssetsTextFileHelper.GetText(this, "rules/style.css");
			String template = AssetsTextFileHelper.GetText(this, filename);
			// The template's {0} placeholder receives the stylesheet. MessageFormat treats single
			// quotes and any other braces as syntax, so literal ones in a .dat file have to be
			// quoted, or the output is mangled or an IllegalArgumentException is thrown.
			String html = MessageFormat.format(template, css);
			// A non-null base URL lets the page use its own scheme for relative links. The XML
			// declaration is put before the formatted HTML.
			wv.loadDataWithBaseURL("x-data://base",
					"<?xml version='1.0' encoding='utf-8' ?>" + html,
					"text/html", "utf-8", null);
		} catch (Exception e) {
			Context ctx = getApplicationContext();
			if (ctx != null) {
				Toast t = Toast.makeText(ctx, e.getMessage(), Toast.LENGTH_SHORT);
				t.show();
			}
		}

	}
	
	/**
	 * Показывать старые теги.
	 */
	private Boolean getShowOldRules() {
		return this.prefs.getBoolean("pr_show_old_rules", true);
	}
	
	/**
	 * Отмечать новые теги.
	 */
	private Boolean getMarkNewRules() {
		return this.prefs.getBoolean("pr_mark_new_rules", true);
	}
	
	/**
	 * Fields filled in onCreate from the default shared preferences.
	 */
	SharedPreferences prefs;
	Boolean markNewRules;
	Boolean showOldRules;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}

}
