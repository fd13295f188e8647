/*
 * Shows one fine: its title from the some_fines_list array at the index passed in the intent, and
 * its text from a numbered HTML asset in a WebView. onCreate reads the "index" extra, builds the
 * asset name and wraps the file's text in a styled HTML prologue. It then loads the result with
 * the fines folder as base URL, so relative references in the page resolve there.
 */
package ru.dratalix;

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

import ru.dratalix.helpers.AssetsTextFileHelper;
import ru.dratalix.helpers.Helper;

public class SelectedFineActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.selected_fine);

        Helper.SetTitle(this, R.string.some_fines);
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);
		
		if (Helper.IsAdsDisabled(this))
            Helper.RemoveAds(this);

        Resources res = getResources();

        Bundle b = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen must be started with an "index"
        // extra within the bounds of some_fines_list.
        int index = b.getInt("index");
        
        String[] some_fines_list = res.getStringArray(R.array.some_fines_list);

        TextView fineTitle = (TextView) this.findViewById(R.id.FineTitle);
        fineTitle.setText(some_fines_list[index]);

        String fileName = "fines/some/fine_";
        // Pads to two digits using the 1-based number: index 0 gives fine_01.htm, index 9 gives
        // fine_10.htm, and numbers of three digits stay unpadded.
        if (Integer.toString(index + 1).length() == 1)
        	fileName += "0";
        fileName += Integer.toString(index + 1) + ".htm"; 
        
        WebView fineText = (WebView) this.findViewById(R.id.webview);
        fineText.getSettings().setBuiltInZoomControls(true);
        fineText.getSettings().setSupportZoom(true);
        fineText.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        fineText.setBackgroundColor(Color.WHITE);

		try {
			String rulesBackgroundColor = "fff";
			String rulesTextColor = "000";
			
			// The prologue opens the body with background fff and text 000 at 11pt; the asset text
			// is appended straight after it.
			String s = String.format("<?xml version='1.0' encoding='utf-8' ?><html><head></head><body style=\"background-color: #%1$s; color: #%2$s;font-size:11pt;\">",
					rulesBackgroundColor, rulesTextColor); 
			
			fineText.loadDataWithBaseURL("file:///android_asset/fines/some/", s + AssetsTextFileHelper.GetText(this, fileName), "text/html", "utf-8", null);
		} catch (Exception e) {
			// GetText runs while the call's arguments are built, so on failure the WebView is
			// never loaded and only a short toast with the exception message appears.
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
