/*
 * Lists documents from docs_list in a filterable list and opens the chosen one. The adapter's
 * index for the tapped row picks either one of three local HTML files, shown through
 * WebViewActivity with a caption and file name, or, for any later entry, Order185ListActivity. The
 * params list is filled before the click listener can run, and its order must match the first
 * three docs_list entries.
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

public class DocsListActivity extends ListActivity {
	/**
	 * Position i holds the page for docs_list entry i; only indexes 0–2 are used.
	 */
	List<WebViewActivityParams> webViewActivityParams = new ArrayList<WebViewActivityParams>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	setContentView(R.layout.list);
    	    
    	Helper.SetTitle(this, R.string.caption_docs);
    	Helper.InitializeHeaderButtons(this);
    	
    	Resources res = getResources();
    	
    	SetWebViewActivityParams(res);
    	
    	List<String> docsList = new ArrayList<String>();
    	String[] docsArray = res.getStringArray(R.array.docs_list);
    	docsList.addAll( Arrays.asList(docsArray) );
    	
    	final ListViewAdapter adapter = new ListViewAdapter(this, docsList);
    	
    	this.setListAdapter(adapter);
    	Helper.setAdapterForFiltering(adapter);
    	
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
        		// The tapped position is converted by the adapter before lookup, so the index
        		// refers to docs_list order rather than the row on screen.
        		int index = adapter.getItemIndex(pos);
        		// Indexes 0–2 open the matching HTML page; every higher index opens the order list
        		// instead.
        		if( index < 3 )
        			OpenWebView( webViewActivityParams.get(index) );
        		else
        		{
    	    		Intent i = new Intent();
    	    	    i.setClass(DocsListActivity.this, Order185ListActivity.class);
    	    	    startActivity(i);
        		}
        	}
        	
        	private void OpenWebView(WebViewActivityParams param)
        	{
        		Intent i = new Intent();
        	    i.setClass(DocsListActivity.this, WebViewActivity.class);
        	    i.putExtra("caption", param.caption);
        	    i.putExtra("fileName", param.fileName);
        	    // baseUrl is sent only when set; the three entries here use the two-argument
        	    // constructor.
        	    if( param.baseUrl != null )
        	    	i.putExtra("baseUrl", param.baseUrl);
        	    startActivity(i);
        	}
        });
    }
	
	private void SetWebViewActivityParams(Resources res)
	{
		// The three entries must keep this order, since the click handler picks them by docs_list
		// index.
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_admission), "docs/admission.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_faults), "docs/faults.htm") );
		webViewActivityParams.add( new WebViewActivityParams(res.getString(R.string.caption_law_about_police), "docs/law_about_police.htm") );
		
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
