/*
 * Fills the shared list layout with the first level of the order's contents and makes it
 * filterable through Helper. Helper also sets the title, header buttons, options menu and search
 * field.
 */
package ru.dratalix.docs;

import android.app.ListActivity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.adapters.ListViewAdapter;
import ru.dratalix.helpers.Helper;

/**
 * Top-level list of the R.array.order_185_level_1 entries. Clicks go to Order185ItemClickListener, which also
 * gets the resources.
 */
public class Order185ListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		Helper.SetTitle(this, R.string.caption_order_185);
		Helper.InitializeHeaderButtons(this);

		Resources resources = getResources();
		List<String> orderList = new ArrayList<String>();
		// addAll copies the strings into a growable ArrayList, because Arrays.asList on its own
		// gives a fixed-size view.
		orderList.addAll(Arrays.asList(resources.getStringArray(R.array.order_185_level_1)));
		final ListViewAdapter adapter = new ListViewAdapter(this, orderList);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		getListView().setOnItemClickListener(new Order185ItemClickListener(this, adapter, resources));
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
		// Helper's search field is shown, and false reports that no system search was started.
		Helper.showSearchField(this);
		return false;
	}

}
