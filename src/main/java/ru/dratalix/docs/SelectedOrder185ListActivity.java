/*
 * Shows the second-level entries of one chapter of the order, chosen on the previous screen and
 * read from the "index" extra. The chapter picks one of four string arrays, which is shown in a
 * filterable list. The same extras bundle and the adapter are passed to
 * SelectedOrder185ItemClickListener.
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

public class SelectedOrder185ListActivity extends ListActivity {

	/**
	 * Four arrays, for chapters 1, 2, 3 and 5 in that order; none is listed for chapter 4.
	 */
	int[] categoryArrayIds = {
		R.array.order_185_level_2_1,
		R.array.order_185_level_2_2,
		R.array.order_185_level_2_3,
		R.array.order_185_level_2_5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		int chapter = bundle.getInt("index");
		// Maps a chapter number to an array position, so 5 gives 3. A value not in the switch is
		// used unchanged. A missing "index" reads as 0, which selects the chapter 1 array.
		switch (chapter) {
			case 1:
				chapter = 0;
				break;
			case 2:
				chapter = 1;
				break;
			case 3:
				chapter = 2;
				break;
			case 5:
				chapter = 3;
				break;
		}
		setContentView(R.layout.list);
		Helper.SetTitle(this, R.string.caption_order_185);
		Helper.InitializeHeaderButtons(this);
		Resources resources = getResources();
		List<String> orderList = new ArrayList<String>();
		orderList.addAll(Arrays.asList(resources.getStringArray(categoryArrayIds[chapter])));
		final ListViewAdapter adapter = new ListViewAdapter(this, orderList);
		setListAdapter(adapter);
		Helper.setAdapterForFiltering(adapter);
		getListView().setOnItemClickListener(new SelectedOrder185ItemClickListener(this, resources, bundle, adapter));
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
