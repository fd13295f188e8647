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
import ru.dratalix.a.TextListAdapter;
import ru.dratalix.b.ActivityHelper;

/**
 * Top-level list of the R.array.order entries. Clicks go to Order185ItemClickListener, which also
 * gets the resources.
 */
public class Order185ListActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		ActivityHelper.setTitle(this, R.string.order_185);
		ActivityHelper.setupBase(this);

		Resources resources = getResources();
		List<String> orderList = new ArrayList<String>();
		// Copying into an ArrayList gives the adapter a resizable list. Arrays.asList on its own
		// is fixed-size.
		orderList.addAll(Arrays.asList(resources.getStringArray(R.array.order)));
		final TextListAdapter adapter = new TextListAdapter(this, orderList);
		setListAdapter(adapter);
		ActivityHelper.setupAdapter(adapter);
		getListView().setOnItemClickListener(new Order185ItemClickListener(this, adapter, resources));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return ActivityHelper.createOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ActivityHelper.optionsItemSelected(this, item);
	}

	@Override
	public boolean onSearchRequested() {
		ActivityHelper.openSearch(this);
		return false;
	}

}
