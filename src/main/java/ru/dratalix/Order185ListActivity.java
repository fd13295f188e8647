/*
 * Shows the top level of the order 185 contents from a string array and sends each tapped entry
 * either to a sub-list or to a single HTML page. The click handler maps the tapped position
 * through the adapter. Entries 1 to 3 and 5 go to OpenOrder185Part, which starts
 * SelectedOrder185ListActivity with that index. Entries 0, 4 and 6 go to OpenWebView, which starts
 * WebViewActivity with a caption and an asset path. Menu and search handling go to Helper.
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

public class Order185ListActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		Helper.SetTitle(this, R.string.caption_order_185);
		Helper.InitializeHeaderButtons(this);

		final Resources res = getResources();
	
    	List<String> order185List = new ArrayList<String>();
    	
    	final String[] order185ListArray = res.getStringArray(R.array.order_185_level_1);
    	order185List.addAll(Arrays.asList(order185ListArray));
    	
    	final ListViewAdapter adapter = new ListViewAdapter(this, order185List);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				int index = adapter.getItemIndex(position);
				
				// Entries without a sub-list open a page named after their index, e.g. entry 4
				// opens docs/order_185/4.htm; any index outside 0 to 6 matches no branch and the
				// tap does nothing.
				if (index == 0)
					OpenWebView(new WebViewActivityParams(res.getString(R.string.caption_order_185), "docs/order_185/0.htm"));
				else if ((index >= 1 && index <= 3) || index == 5)
					OpenOrder185Part(index);
				else if (index == 4)
					OpenWebView(new WebViewActivityParams(res.getString(R.string.caption_order_185), "docs/order_185/4.htm"));
				else if (index == 6)
					OpenWebView(new WebViewActivityParams(res.getString(R.string.caption_order_185), "docs/order_185/6.htm"));
			}
			
			public void OpenOrder185Part(int index)
			{
				Intent i = new Intent();
				i.setClass(Order185ListActivity.this, SelectedOrder185ListActivity.class);
				// The raw top-level index is passed on; SelectedOrder185ListActivity remaps 1, 2,
				// 3 and 5 onto its own array of sub-lists and also builds page names from this
				// value.
				i.putExtra("index", index);
				startActivity(i);
			}
			
			private void OpenWebView(WebViewActivityParams param) 
			{
				Intent i = new Intent();
				i.setClass(Order185ListActivity.this, WebViewActivity.class);
				i.putExtra("caption", param.caption);
				i.putExtra("fileName", param.fileName);
				// baseUrl is only added when set, so the receiving activity sees the extra as
				// absent instead of holding a null.
				if (param.baseUrl != null)
					i.putExtra("baseUrl", param.baseUrl);
				startActivity(i);
			}
		});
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
	
	@Override
	public boolean onSearchRequested() {
		Helper.showSearchField(this);
		return false;
	}
}
