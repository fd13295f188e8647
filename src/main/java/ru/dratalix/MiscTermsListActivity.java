/*
 * Shows the terms titles from a string array resource as a filterable list and opens
 * SelectedTermActivity for the tapped item. onCreate builds the adapter, registers it with Helper
 * for search filtering and wires the click listener. The options menu is handed to Helper, and
 * onSearchRequested shows Helper's own search field, then returns false so the platform search is
 * not started.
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
import ru.dratalix.helpers.Helper;
import ru.dratalix.misc.SelectedTermActivity;

public class MiscTermsListActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		Helper.SetTitle(this, R.string.caption_terms);
		Helper.InitializeHeaderButtons(this);
		final Resources res = getResources();
		
		
		List<String> termsList = new ArrayList<String>();
    	final String[] termsArray = res.getStringArray(R.array.terms_titles);
    	termsList.addAll(Arrays.asList(termsArray));
		final ListViewAdapter adapter = new ListViewAdapter(this, termsList);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		
		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent i = new Intent();
				i.setClass(MiscTermsListActivity.this, SelectedTermActivity.class);
				// The extra carries the index the adapter reports for the clicked position rather
				// than the raw row position, and SelectedTermActivity reads it under the key
				// "index".
				i.putExtra("index", adapter.getItemIndex(position));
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
