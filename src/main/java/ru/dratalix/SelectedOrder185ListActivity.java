/*
 * Shows the second level of order 185 for one top-level section and opens the matching HTML page
 * for a tapped entry. onCreate maps the incoming top-level index (1, 2, 3 or 5) to a slot in
 * order_185_array_id and loads that string array into a filterable list. The click handler builds
 * the page name from the original index and the adapter's item index.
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

public class SelectedOrder185ListActivity extends ListActivity {
	
	/**
	 * Slots 0 to 3 hold the sub-lists for top-level entries 1, 2, 3 and 5, in that order.
	 */
	int[] order_185_array_id = new int[] {R.array.order_185_level_2_1,
			R.array.order_185_level_2_2,
			R.array.order_185_level_2_3,
			R.array.order_185_level_2_5};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        
		// extras is final so the click listener can read the unmapped index again later.
		final Bundle extras = getIntent().getExtras(); 
        int index = extras.getInt("index");
        
        // Any other value is left unchanged and used directly as the slot, so only values 0 to 3
        // fall inside the array.
        switch (index) {
		case 1:
			index = 0;
			break;
		case 2:
			index = 1;
			break;
		case 3:
			index = 2;
			break;
		case 5:
			index = 3;
			break;
		default:
			break;
		}
        
		setContentView(R.layout.list);
		
		Helper.SetTitle(this, R.string.caption_order_185);
		Helper.InitializeHeaderButtons(this);
		
		final Resources res = getResources();
	
    	List<String> order185List = new ArrayList<String>();
    	
    	final String[] order185ListArray = res.getStringArray(order_185_array_id[index]);
    	order185List.addAll(Arrays.asList(order185ListArray));
    	
    	final ListViewAdapter adapter = new ListViewAdapter(this, order185List);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The file name uses the unmapped top-level index from extras, not the remapped
				// slot: section 5, item 2 gives docs/order_185/5_2.htm.
				OpenWebView(new WebViewActivityParams(res.getString(R.string.caption_order_185), "docs/order_185/" + Integer.toString(extras.getInt("index")) + "_" + Integer.toString(adapter.getItemIndex(position)) + ".htm"));
			}
			
			private void OpenWebView(WebViewActivityParams param) {
				Intent i = new Intent();
				i.setClass(SelectedOrder185ListActivity.this, WebViewActivity.class);
				i.putExtra("caption", param.caption);
				i.putExtra("fileName", param.fileName);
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
