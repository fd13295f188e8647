/*
 * Lists miscellaneous reference pages from misc_list in a filterable list. A tap is mapped to the
 * item's index in misc_list: indexes 0–13 open a local HTML page in WebViewActivity with a
 * caption, file, optional base URL and a JavaScript-interface flag, and any higher index opens
 * MiscTermsListActivity. The params list must be filled before the first tap and keep misc_list's
 * order.
 */
package ru.dratalix;

import android.app.ListActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.context.WebViewActivityParams;
import ru.dratalix.helpers.Helper;

public class MiscListActivity extends ListActivity {
	/**
	 * Entry i is the page for misc_list entry i; it holds 14 entries, indexes 0–13.
	 */
	List<WebViewActivityParams> webViewActivityParams = new ArrayList<WebViewActivityParams>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.list);
    	    
    	Helper.SetTitle(this, R.string.caption_misc);
    	Helper.InitializeHeaderButtons(this);
    	
    	Resources res = getResources();
    	
		List<String> miscList = new ArrayList<String>();
    	String[] miscArray = res.getStringArray(R.array.misc_list);
    	miscList.addAll( Arrays.asList(miscArray) );
    	
		final ListViewAdapter adapter = new ListViewAdapter(this, miscList);
		
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		
    	// Runs after the adapter is set but still inside onCreate, so the list is ready before any
    	// tap can arrive.
    	SetWebViewActivityParams(res);
    	
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
        		
        		// The position is replaced by the adapter's index, so lookups follow misc_list
        		// order rather than the row on screen.
        		pos = adapter.getItemIndex(pos);
        		// The 14 HTML entries cover indexes 0–13; index 14 and above open the terms list.
        		if( pos < 14 )
        			OpenWebView( webViewActivityParams.get(pos) );
        		else
        		{
    	    		Intent i = new Intent();
    	    	    i.setClass(MiscListActivity.this, MiscTermsListActivity.class);
    	    	    startActivity(i);
        		}
        	}
        	
        	private void OpenWebView(WebViewActivityParams param)
        	{
        		Intent i = new Intent();
        	    i.setClass(MiscListActivity.this, WebViewActivity.class);
        	    i.putExtra("caption", param.caption);
        	    i.putExtra("fileName", param.fileName);
        	    // The flag is always sent; entries made with the two-argument constructor pass
        	    // whatever default it sets.
        	    i.putExtra("enableJSInterface", param.enableJSInterface);
        	    if( param.baseUrl != null )
        	    	i.putExtra("baseUrl", param.baseUrl);
        	    startActivity(i);
        	}
        });
    }
	
	/**
	 * Order is significant: the click handler picks entries by misc_list index.
	 */
	private void SetWebViewActivityParams(Resources res)
	{
		// Four-argument form: caption, asset file, base URL for its relative resources, and
		// whether the JavaScript interface is enabled.
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/marking/horizontal.htm", "misc/marking/", true) );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/marking/vertical.htm", "misc/marking/", false) );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/regulator/regulator.htm", "misc/regulator/", false) );
		// Two-argument form: no base URL, so OpenWebView sends no "baseUrl" extra.
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/inspector.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/ranks/ranks.htm", "misc/ranks/", false) );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/accident.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/med_help.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/logos/logos.htm", "misc/logos/", true) );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/signes_types/signes_types.htm", "misc/signes_types/", false) );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/codes/1.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/codes/2.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/codes/3.htm", "misc/codes/", false) );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/auto_colors.htm") );
		// This page uses the misc/codes/ folder as its base URL, not a folder of its own.
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_misc), "misc/drugs.htm", "misc/codes/", false) );
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}
	
    @Override
    public boolean onSearchRequested() {
    	Helper.showSearchField(this);
    	return false;
    }
}
