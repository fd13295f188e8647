/*
 * Shows the R.array.koap entries as a numbered, filterable list and hands clicks to
 * KoapItemClickListener, which also receives the raw resource strings. The title, header buttons,
 * options menu and search all go through Helper.
 */
package ru.dratalix.docs;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.adapters.ListViewAdapterWithNumbers;
import ru.dratalix.helpers.Helper;
import ru.dratalix.context.ItemWithNumber;

public class KoapListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		Helper.SetTitle(this, R.string.koap_title);
		Helper.InitializeHeaderButtons(this);

		Resources resources = getResources();
		String[] koapItems = resources.getStringArray(R.array.koap);
		List<ItemWithNumber> koapList = new ArrayList<ItemWithNumber>();		
		
		for (String koap : koapItems) {
			ItemWithNumber koapItem = new ItemWithNumber();
			// Each entry must have the form "number;text", so "12.9;text" gives number "12.9". An
			// entry without ';' makes the [1] lookup throw ArrayIndexOutOfBoundsException.
			koapItem.number = koap.split(";")[0];
			koapItem.name = koap.split(";")[1];
			koapList.add(koapItem);
		}

		ListViewAdapterWithNumbers adapter = new ListViewAdapterWithNumbers(this, koapList);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		getListView().setOnItemClickListener(new KoapItemClickListener(this, adapter, resources, koapItems));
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
		// Helper's own search field is shown instead, and false tells the platform that no system
		// search was started.
		Helper.showSearchField(this);
		return false;
	}

}
